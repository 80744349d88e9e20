/*
 * Robolectric tests of the settings screen: the voice-broadcast switch, password change, phone
 * change, and the feedback, about and contact entries. Each test drives the screens through the
 * base class's helpers and checks the outcome in two places: on the widgets, and in ApiServer's
 * stored user fields. ApiServer's state is read and set directly, including its last SMS code and
 * its down flag. The password and phone tests sign in first because they change the signed-in
 * account.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.home.WebActivity;
import com.pelletia.cn.ui.actiivty.login.AmendFirstActivity;
import com.pelletia.cn.ui.actiivty.login.AmendSecondActivity;
import com.pelletia.cn.ui.actiivty.person.SetActivity;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ScreenTestBase {

    @Test
    public void voiceBroadcastSwitchIsStored() {
        SetActivity set = open(SetActivity.class);
        assertTrue(set.setBroadcastCheck.isChecked());
        click(set.findViewById(R.id.layout_set_broadcast));
        assertFalse(set.setBroadcastCheck.isChecked());
        // The default passed here is the opposite of the expected value, so the assertion passes
        // only if the click really wrote the key.
        assertFalse(SharePrefUtil.getBoolean(app(), "textSpeech", true));
        // A fresh SetActivity must start unchecked, which shows the screen reads the stored
        // preference instead of always starting checked.
        SetActivity again = open(SetActivity.class);
        assertFalse(again.setBroadcastCheck.isChecked());
        click(again.findViewById(R.id.layout_set_broadcast));
        assertTrue(SharePrefUtil.getBoolean(app(), "textSpeech", false));
    }

    @Test
    public void changePasswordNeedsTheOldOneAndTheNewOneTwice() {
        signIn();
        click(open(SetActivity.class).findViewById(R.id.layout_set_password));
        AmendSecondActivity amend = next(AmendSecondActivity.class);
        assertEquals(View.VISIBLE, amend.pswEdt.getVisibility());
        type(amend.amendPswEdt, "654321");
        type(amend.amendAgainEdt, "654321");
        // Both new fields match but the old password is empty, so the finish button must still be
        // disabled.
        assertFalse(amend.amendFinishTxt.isEnabled());
        type(amend.pswEdt, "111111");
        click(amend.amendFinishTxt);
        // 111111 is not the account's password (123456 is), so the server refuses and the
        // old-password-wrong toast appears.
        waitForToast("原密码错误");
        type(amend.pswEdt, "123456");
        type(amend.amendAgainEdt, "654322");
        click(amend.amendFinishTxt);
        // This toast is read straight after the click without waiting, so the mismatch must be
        // caught before any server reply.
        assertEquals("请输入相同的密码", toast());
        // A mismatch clears the first new-password field, which is why both fields are typed again
        // before the last attempt.
        assertEquals("", amend.amendPswEdt.getText().toString());
        type(amend.amendPswEdt, "654321");
        type(amend.amendAgainEdt, "654321");
        click(amend.amendFinishTxt);
        waitForToast("密码修改成功");
        assertTrue(amend.isFinishing());
        // The server stores the MD5 of the plain password, so the check compares against MD5.MD5
        // of the new value.
        assertEquals(MD5.MD5("654321"), ApiServer.userField("13800000000", "password"));
    }

    @Test
    public void changePhoneSendsACodeToTheNewNumberAndAllowsRetries() {
        signIn();
        click(open(SetActivity.class).findViewById(R.id.layout_set_phone));
        AmendFirstActivity amend = next(AmendFirstActivity.class);
        assertEquals("修改手机号", amend.titleTxt.getText().toString());
        // Seven digits fail the phone format check, and the toast is read at once.
        type(amend.amendPhoneEdt, "1370000");
        click(amend.amendCodeTxt);
        assertEquals("请输入正确的手机号", toast());
        type(amend.amendPhoneEdt, "13700000009");
        // With ApiServer.down set, the code request fails. The button must come back enabled with
        // its original label so the user can retry.
        ApiServer.down = true;
        click(amend.amendCodeTxt);
        waitForToast("网络错误");
        assertTrue(amend.amendCodeTxt.isEnabled());
        assertEquals("获取验证码", amend.amendCodeTxt.getText().toString());
        ApiServer.down = false;
        click(amend.amendCodeTxt);
        // The second request succeeds; the test waits until the latest dialog has closed before
        // typing a code.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // 12345 is not the code the server sent, so the screen stays open and clears the code
        // field.
        type(amend.amendCodeEdt, "12345");
        click(amend.amendNextTxt);
        waitForToast("验证码错误");
        assertFalse(amend.isFinishing());
        assertEquals("", amend.amendCodeEdt.getText().toString());
        // lastSmsCode gives the code the server made for the new number, so this attempt succeeds.
        type(amend.amendCodeEdt, ApiServer.lastSmsCode("13700000009"));
        click(amend.amendNextTxt);
        waitForToast("修改手机号成功");
        assertTrue(amend.isFinishing());
        // User id 1 now belongs to the new number and the old number has none, so the account
        // moved rather than being copied.
        assertEquals("1", ApiServer.userField("13700000009", "userid"));
        assertNull(ApiServer.userField("13800000000", "userid"));
    }

    @Test
    public void opinionAndAboutOpenTheirPagesAndContactDialsAfterConfirming() {
        signIn();
        SetActivity set = open(SetActivity.class);
        click(set.findViewById(R.id.layout_set_opinion));
        // The feedback address carries the signed-in user's id as uid=1.
        assertPage("意见反馈", "http://localhost:8089/app/setting/opinion.htm?uid=1");
        click(set.findViewById(R.id.layout_set_about));
        assertPage("关于我们", "http://localhost:8089/app/setting/about.htm?vn=1.6.1");
        // Cancelling the confirmation dialog must start nothing; only its confirm button starts an
        // ACTION_DIAL intent for the contact number.
        click(set.findViewById(R.id.layout_set_connect));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_cancel));
        assertNull(startedIntent());
        click(set.findViewById(R.id.layout_set_connect));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_confirm));
        Intent dial = startedIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
    }

    /**
     * Takes the WebActivity the last click started. It checks the top title and the URL the
     * shadowed WebView last loaded, without waiting, so the page must already have been started.
     */
    private void assertPage(String title, String url) {
        WebActivity web = next(WebActivity.class);
        assertEquals(title, ((TextView) web.findViewById(R.id.txt_top_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
