/*
 * Runs the nested Launch test from a main method: optional credentials go into system properties,
 * ApiServer starts on port 8089, and JUnitCore runs Launch, printing failure traces and exiting
 * with 0 on success or 1 otherwise. Launch reads those properties, so they must be set before
 * JUnitCore runs. It opens the launch activity, follows the activity that one starts, lets time
 * pass and prints the class name and the visible texts of its view tree, gathered by a recursive
 * walk.
 */
package com.pelletia.cn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.LauchActivity;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.ui.actiivty.login.PasswordActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: the API stand-in on its default address, then the app's start (LauchActivity)
 * in its host, Robolectric. After the one-second timer it prints the screen it lands on. Given a phone
 * and a password, it first signs in on the login screens, as a driver would, and then starts anew.
 */
public class AppStart {

    public static void main(String[] args) {
        // Credentials are taken only for exactly two arguments with a non-blank phone; any other
        // arguments skip the sign-in step.
        if (args.length == 2 && !args[0].trim().isEmpty()) {
            System.setProperty("start.phone", args[0]);
            System.setProperty("start.password", args[1]);
        }
        // The server must be up before the run, since the screens fetch their data from it.
        ApiServer.start(8089);
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code reports the outcome to whatever launched the command.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Launch extends ScreenTestBase {

        @Test
        public void launch() {
            String phone = System.getProperty("start.phone");
            // No phone property means no credentials were given, so the run starts signed out.
            if (phone != null) {
                LoginActivity login = open(LoginActivity.class);
                type(login.phoneEdt, phone);
                click(login.nextTxt);
                waitForScreen(PasswordActivity.class);
                PasswordActivity password = next(PasswordActivity.class);
                type(password.pswEdt, System.getProperty("start.password"));
                click(password.pswNextTxt);
                waitForScreen(MainActivity.class);
                startedIntent();
            }
            open(LauchActivity.class);
            // The launch activity starts its next screen only after its timer, so this waits until
            // a started activity is recorded.
            waitFor(() -> shadowOfApp().peekNextStartedActivity() != null);
            // The recorded intent is used both to find the class and to open it, so the screen
            // gets the extras the launch activity passed.
            Activity screen = open(activityClass(), startedIntent());
            long end = System.currentTimeMillis() + 2000;
            // Lets two seconds of wall-clock time pass inside waitFor so delayed work on the shown
            // screen runs before its texts are read.
            waitFor(() -> System.currentTimeMillis() > end);
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + screen.getClass().getName() + "\nTexts:" + texts);
        }

        private Class<? extends Activity> activityClass() {
            try {
                // The next started activity is peeked, not consumed; asSubclass throws
                // ClassCastException if that class is not an Activity.
                return Class.forName(shadowOfApp().peekNextStartedActivity().getComponent().getClassName())
                        .asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // The checked exception is rethrown unchecked so the test fails with the cause
                // attached.
                throw new IllegalStateException(e);
            }
        }

        private org.robolectric.shadows.ShadowApplication shadowOfApp() {
            return org.robolectric.Shadows.shadowOf(app());
        }

        private static void collectTexts(View view, StringBuilder texts) {
            // A view that is not shown is skipped together with its whole subtree.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                // Text is preferred; an empty field with a hint appends it in brackets, so a hint
                // 手机号 gives "\n  [手机号]", and an empty field without a hint adds nothing.
                if (text.length() > 0) {
                    texts.append("\n  ").append(text);
                } else if (hint != null) {
                    texts.append("\n  [").append(hint).append(']');
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are visited in order, so texts appear depth-first as laid out.
                for (int i = 0; i < group.getChildCount(); i++) {
                    collectTexts(group.getChildAt(i), texts);
                }
            }
        }
    }
}
