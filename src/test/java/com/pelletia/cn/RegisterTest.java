/*
 * Tests signing up with a phone number the server does not hold. `codeScreen` enters the number on
 * the login screen, waits for the code screen to be started, opens it and waits for its progress
 * dialog to close. From there, one test types the code the server last sent, sets a password and
 * lands signed in on the main screen; the other types a code that cannot match.
 */
package com.pelletia.cn;

import android.widget.TextView;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.ui.actiivty.login.PasswordActivity;
import com.pelletia.cn.ui.actiivty.login.VerificationCodeActivity;
import com.pelletia.cn.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends ScreenTestBase {
    /**
     * A number used only here, apart from the 13800000000 the other tests use.
     */
    private static final String PHONE = "13700000000";

    private VerificationCodeActivity codeScreen() {
        LoginActivity login = open(LoginActivity.class);
        type(login.phoneEdt, PHONE);
        click(login.nextTxt);
        // `waitForScreen` only peeks at the started screen; `next` then takes it and opens it.
        waitForScreen(VerificationCodeActivity.class);
        VerificationCodeActivity code = next(VerificationCodeActivity.class);
        // The latest dialog is the one shown during the code request; it closes once the reply
        // arrives.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return code;
    }

    @Test
    public void unknownPhoneGetsACodeThenSetsAPasswordAndIsSignedIn() {
        VerificationCodeActivity code = codeScreen();
        // The resend countdown is running, shown as seconds followed by a fixed suffix.
        assertTrue(code.codeNoneTxt.getText().toString().endsWith("s后重新获取"));
        type(code.codeView, ApiServer.lastSmsCode(PHONE));
        click(code.findViewById(R.id.txt_code_next));
        waitForScreen(PasswordActivity.class);
        PasswordActivity password = next(PasswordActivity.class);
        // The password screen shows the write_psw title for a new account.
        assertEquals(password.getString(R.string.write_psw), password.pswTitleTxt.getText().toString());
        type(password.pswEdt, "abc123");
        type(password.pswAffirmEdt, "abc123");
        click(password.pswNextTxt);
        waitForScreen(MainActivity.class);
        assertEquals(ApiServer.userField(PHONE, "userid"), app().getUserId_2());
        assertTrue(CommonUtil.isLogin());
    }

    @Test
    public void wrongCodeToastsAndClearsTheField() {
        VerificationCodeActivity code = codeScreen();
        TextView field = code.codeView;
        // Picks "111111" when the real code is "000000" and "000000" otherwise, so the typed code
        // never matches.
        type(field, ApiServer.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(code.findViewById(R.id.txt_code_next));
        waitForToast("验证码错误");
        // A wrong code empties the field for a new entry.
        assertEquals("", field.getText().toString());
    }
}
