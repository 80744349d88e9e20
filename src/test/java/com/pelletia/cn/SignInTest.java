/*
 * Tests of the two-step sign-in. The phone screen leads to the password screen, which either opens
 * the main screen and stores the user or toasts the server's error. The agreement tick on the
 * login screen gates the next button.
 */
package com.pelletia.cn;

import android.os.Bundle;

import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.ui.actiivty.login.PasswordActivity;
import com.pelletia.cn.util.CommonUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignInTest extends ScreenTestBase {

    @Test
    public void registeredPhoneAndRightPasswordOpenTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        type(login.phoneEdt, "13800000000");
        click(login.nextTxt);
        waitForScreen(PasswordActivity.class);
        PasswordActivity password = next(PasswordActivity.class);
        type(password.pswEdt, "123456");
        click(password.pswNextTxt);
        waitForScreen(MainActivity.class);
        // Success is checked three ways: the stored user id, the stored user info and
        // CommonUtil.isLogin.
        assertEquals("1", app().getUserId_2());
        assertEquals("1", app().getUserInfo().getUserid());
        assertTrue(CommonUtil.isLogin());
    }

    @Test
    public void wrongPasswordToastsTheServersMessage() {
        // The password screen is opened directly, with a login type and the registered phone as
        // extras, skipping the phone step.
        Bundle extras = new Bundle();
        extras.putString("type", "login");
        extras.putString("phone", "13800000000");
        PasswordActivity password = open(PasswordActivity.class, extras);
        type(password.pswEdt, "654321");
        click(password.pswNextTxt);
        waitForToast("密码错误");
        assertFalse(CommonUtil.isLogin());
    }

    @Test
    public void malformedNumberToastsAndUntickingTheAgreementDisablesNext() {
        LoginActivity login = open(LoginActivity.class);
        type(login.phoneEdt, "1380000000");
        // Ten digits still leave next enabled; the length is checked only on click, which toasts
        // and starts no screen.
        assertTrue(login.nextTxt.isEnabled());
        click(login.nextTxt);
        assertEquals("请输入正确的手机号", toast());
        assertNull(startedIntent());
        // Unticking the agreement disables next even once a valid number is typed, and ticking it
        // again re-enables it.
        click(login.agreeImg);
        assertFalse(login.nextTxt.isEnabled());
        type(login.phoneEdt, "13800000000");
        assertFalse(login.nextTxt.isEnabled());
        click(login.agreeImg);
        assertTrue(login.nextTxt.isEnabled());
    }
}
