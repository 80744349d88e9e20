/*
 * Tests editing the signed-in driver's profile from the person page. The nickname is edited on its
 * own screen and shown on the profile at once; the avatar is supplied through `returnPhoto` as a
 * cropped file path. Submitting the profile is then checked on the server's records, on the app's
 * stored user info and on the person page. The second test changes only the nickname and expects
 * no avatar upload and no change to the stored avatar.
 */
package com.pelletia.cn;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.person.CompileUserActivity;
import com.pelletia.cn.ui.actiivty.person.NicknameActivity;
import com.pelletia.cn.ui.fragment.PersonFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends ScreenTestBase {

    @Test
    public void newAvatarAndNicknameAreSentStoredAndShownOnThePersonPage() {
        signIn();
        PersonFragment page = PersonPageTest.personPage(this);
        click(page.getView().findViewById(R.id.layout_person));
        CompileUserActivity profile = next(CompileUserActivity.class);
        // The nickname that `signIn` stored shows before any edit.
        assertEquals("王师傅", profile.compileNicknameTxt.getText().toString());

        click(profile.findViewById(R.id.layout_compile_nickname));
        NicknameActivity nickname = next(NicknameActivity.class);
        assertEquals("王师傅", nickname.nicknameEdt.getText().toString());
        type(nickname.nicknameEdt, "老王");
        click(nickname.text);
        // Confirming closes the nickname screen, and the profile shows the new value before
        // anything is submitted.
        assertTrue(nickname.isFinishing());
        assertEquals("老王", profile.compileNicknameTxt.getText().toString());

        // The avatar request is answered with a small file named avatar.png from the cache folder.
        returnPhoto(profile, profile.findViewById(R.id.layout_compile_avatar), "avatar.png");
        click(profile.text);
        waitFor(profile::isFinishing);
        assertEquals("avatar.png", ApiServer.lastUpload("submitUser").get("headimage"));
        assertEquals("老王", ApiServer.userField("13800000000", "nickname"));
        assertEquals("老王", app().getUserInfo().getNickname());
        // After submitting, the app stores the avatar path under /upload/ with the uploaded file
        // name.
        assertEquals("/upload/avatar.png", app().getUserInfo().getHeadimage());
        assertEquals("老王", page.personNicknameTxt.getText().toString());
    }

    @Test
    public void nicknameAloneKeepsTheAvatar() {
        signIn();
        CompileUserActivity profile = open(CompileUserActivity.class);
        click(profile.findViewById(R.id.layout_compile_nickname));
        NicknameActivity nickname = next(NicknameActivity.class);
        type(nickname.nicknameEdt, "小王");
        click(nickname.text);
        click(profile.text);
        waitFor(profile::isFinishing);
        // With no new avatar the submission carries no file.
        assertTrue(ApiServer.lastUpload("submitUser").isEmpty());
        // The server keeps the avatar it already held for this phone.
        assertEquals("/upload/avatar_1.png", ApiServer.userField("13800000000", "headimage"));
        // `signIn` never sets an avatar and nothing fills one in, so it stays null.
        assertNull(app().getUserInfo().getHeadimage());
        assertEquals("小王", app().getUserInfo().getNickname());
    }
}
