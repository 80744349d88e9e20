/*
 * Follows the forgotten-password path from the password screen through the phone-and-code step and
 * the new-password step to the main screen, then checks that the server holds the MD5 of the new
 * password and the app is signed in as user 1. The second test opens the second step directly and
 * checks that mismatched passwords are refused locally.
 */
package com.pelletia.cn;

import android.os.Bundle;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.login.AmendFirstActivity;
import com.pelletia.cn.ui.actiivty.login.AmendSecondActivity;
import com.pelletia.cn.ui.actiivty.login.PasswordActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForgotPasswordTest extends ScreenTestBase {
    private static final String PHONE = "13800000000";

    @Test
    public void codeToThePhoneThenANewPasswordSignsIn() {
        Bundle extras = new Bundle();
        // The password screen is opened as in sign-in, carrying the phone whose password is
        // forgotten.
        extras.putString("type", "login");
        extras.putString("phone", PHONE);
        click(open(PasswordActivity.class, extras).forgetTxt);
        AmendFirstActivity first = next(AmendFirstActivity.class);
        assertEquals("修改密码", first.titleTxt.getText().toString());
        type(first.amendPhoneEdt, PHONE);
        click(first.amendCodeTxt);
        // Asking for a code shows a progress dialog; once it closes, the server has recorded the
        // code sent to PHONE.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(first.amendCodeEdt, ApiServer.lastSmsCode(PHONE));
        click(first.amendNextTxt);
        waitForScreen(AmendSecondActivity.class);
        AmendSecondActivity second = next(AmendSecondActivity.class);
        type(second.amendPswEdt, "654321");
        type(second.amendAgainEdt, "654321");
        click(second.amendFinishTxt);
        waitForScreen(MainActivity.class);
        // The server stores the MD5 hash of the password, not the plain text.
        assertEquals(MD5.MD5("654321"), ApiServer.userField(PHONE, "password"));
        assertEquals("1", app().getUserId_2());
        assertTrue(CommonUtil.isLogin());
    }

    @Test
    public void twoDifferentPasswordsToastAndSendNothing() {
        Bundle extras = new Bundle();
        extras.putString("phone", PHONE);
        AmendSecondActivity second = open(AmendSecondActivity.class, extras);
        type(second.amendPswEdt, "654321");
        type(second.amendAgainEdt, "654322");
        click(second.amendFinishTxt);
        // A mismatch toasts and clears both fields so the driver types them again.
        assertEquals("请输入相同的密码", toast());
        assertEquals("", second.amendPswEdt.getText().toString());
        assertEquals("", second.amendAgainEdt.getText().toString());
        // No progress dialog was ever shown, matching a refusal before any request.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
