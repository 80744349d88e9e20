package com.pelletia.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.photo.PhotoTailorActivity;
import com.pelletia.cn.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: the API stand-in in-process, screens opened as the system would open them
 * and closed after each test, and a bounded wait that idles the main looper until a reply shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        ApiServer.start(8089);
        ApiServer.reset();
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself may refuse a second stop
            }
        }
    }

    protected BaseApplication app() {
        return BaseApplication.getInstance();
    }

    /** The seeded driver (user 1) as the app keeps it after signing in. */
    protected void signIn() {
        UserInfo user = new UserInfo();
        user.setUserid("1");
        user.setNickname("王师傅");
        app().setUserId("1");
        app().setUserInfo(user);
    }

    /** The device without a network, as the screens check it before they ask the server. */
    protected void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, (Bundle) null);
    }

    protected <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(app(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(screen, intent);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen that the app started last, which must be of the given class. */
    protected <T extends Activity> T next(Class<T> screen) {
        Intent intent = startedIntent();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The next screen the app asked the system to start, or null. */
    protected Intent startedIntent() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
        idle();
    }

    /** Taps the view that asks for a photo and returns a cropped one's path as the system would. */
    protected static void returnPhoto(Activity screen, View trigger, String name) {
        click(trigger);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoTailorActivity.class.getName(), request.intent.getComponent().getClassName());
        File photo = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("result_path", photo.getPath()));
        idle();
    }

    /** Pulls the list down from its top and lets go, as a finger would. */
    protected static void pull(BGARefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    protected void waitForScreen(final Class<? extends Activity> screen) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(app()).peekNextStartedActivity();
                return intent != null && screen.getName().equals(intent.getComponent().getClassName());
            }
        });
    }
}
