/*
 * Checks the launch screen's routing: with no session it shows the login screen and finishes
 * itself no sooner than one second after opening, and after signIn a fresh launch goes to the main
 * screen.
 */
package com.pelletia.cn;

import com.pelletia.cn.ui.actiivty.LauchActivity;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LaunchTest extends ScreenTestBase {

    @Test
    public void afterOneSecondGoesToLoginOrToTheMainScreenWhenSignedIn() {
        long start = System.currentTimeMillis();
        LauchActivity launch = open(LauchActivity.class);
        waitForScreen(LoginActivity.class);
        // The clock starts before open, so the one-second minimum covers the whole launch.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertTrue(launch.isFinishing());
        startedIntent(); // taken, so the next wait sees the second launch

        signIn();
        open(LauchActivity.class);
        waitForScreen(MainActivity.class);
    }
}
