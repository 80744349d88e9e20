/*
 * Exercises MainActivity: page switching from the tabs and from notices sent by the person page
 * and a message row, the two-press back exit, the work-state toggle with its first-start defaults,
 * and storing location updates. Server-side state is read through ApiServer.userField for one
 * phone number, preferences through the "config" file, and the stored location by parsing the
 * "locationLatLng" JSON back into a LatLng. back sends a key-down and idles the looper so the
 * handler's effect is visible right away.
 */
package com.pelletia.cn;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;

import com.baidu.mapapi.model.LatLng;
import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.home.MessageActivity;
import com.pelletia.cn.ui.fragment.PersonFragment;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ScreenTestBase {

    @Test
    public void tabsAndNoticesThirteenAndFourteenSwitchPages() {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main.personBtn);
        // Pages: 0 is home, 1 orders and 2 the person page.
        assertEquals(2, main.viewPager.getCurrentItem());
        click(main.findViewById(R.id.btn_home));
        assertEquals(0, main.viewPager.getCurrentItem());
        // The fragment is picked by type from those the manager holds; if the person page was
        // never added it stays null and the click below throws.
        PersonFragment person = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonFragment) person = (PersonFragment) f;
        click(person.getView().findViewById(R.id.layout_person_order)); // notice 13
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.orderBtn.isChecked());
        MessageActivity messages = open(MessageActivity.class);
        // Row 0 is the userInfo message; tapping it switches the main screen, still open behind,
        // to the person page.
        waitFor(() -> messages.list.getChildCount() > 0);
        click(messages.list.getChildAt(0).findViewById(R.id.layout_message)); // a userInfo message: notice 14
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.personBtn.isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesASlowerSecondBackOnlyToasts() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        Field exitTime = MainActivity.class.getDeclaredField("exitTime"); // the wall clock is not the looper's
        exitTime.setAccessible(true);
        // Moving the recorded press back by 2001 ms puts the next press more than two seconds
        // after it, so that press only toasts again instead of exiting.
        exitTime.setLong(main, exitTime.getLong(main) - 2001);
        // Cleared so toast() below can only see the toast from the second press.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // This press comes right after the second, inside two seconds, so the activity finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartSendsYesOnceAndEachTapSendsTheOpposite() {
        signIn();
        // With isFirst false opening sends nothing, so the tap is the only change: the stopped
        // label, "no" for both fields, isWorking false and the end icon.
        SharePrefUtil.saveBoolean(app(), "isFirst", false);
        SharePrefUtil.saveBoolean(app(), "textSpeech", false);
        MainActivity main = open(MainActivity.class);
        click(main.beginBtn);
        waitFor(() -> "收车".equals(main.beginBtn.getText().toString()));
        assertEquals("no", user("work"));
        assertEquals("no", user("voiceNotification"));
        assertFalse(prefs().getBoolean("isWorking", true));
        assertEquals(R.mipmap.ic_home_end, shadowOf(main.beginImg.getDrawable()).getCreatedFromResId());

        // Removing both keys makes the next open a first start: it sets isFirst false, sends "yes"
        // for both fields and stores isWorking once the reply arrives.
        prefs().edit().remove("isFirst").remove("isWorking").commit();
        open(MainActivity.class);
        assertFalse(prefs().getBoolean("isFirst", true));
        waitFor(() -> prefs().contains("isWorking"));
        assertEquals("yes", user("work"));
        assertEquals("yes", user("voiceNotification"));

        // This open sees isFirst false again, so each tap simply flips the state: yes to no, then
        // back to yes with the start icon.
        MainActivity third = open(MainActivity.class);
        click(third.beginImg);
        waitFor(() -> "收车".equals(third.beginBtn.getText().toString()));
        assertEquals("no", user("work")); // nothing but the tap was sent
        assertEquals("no", user("voiceNotification"));
        click(third.beginImg);
        waitFor(() -> "出车".equals(third.beginBtn.getText().toString()));
        assertEquals("yes", user("work"));
        assertEquals(R.mipmap.ic_home_start, shadowOf(third.beginImg.getDrawable()).getCreatedFromResId());
        // An unknown user id makes the request fail: the toast shows and the label stays
        // unchanged.
        app().setUserId("9");
        click(third.beginBtn);
        waitForToast("用户不存在，请重新登录");
        assertEquals("出车", third.beginBtn.getText().toString());
    }

    @Test
    public void eachFixIsStoredAsJsonAndTheTraceStartsForTheUser() {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        // The last known location is stored when the screen opens; a simulated new location
        // replaces it after the looper idles.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(36.65, 117.12));
        open(MainActivity.class);
        assertEquals(36.65, stored().latitude, 1e-6);
        locations.simulateLocation(fix(39.9, 116.4));
        idle();
        assertEquals(39.9, stored().latitude, 1e-6);
        assertEquals(116.4, stored().longitude, 1e-6);
        // The trace log line must end with the full-width colon followed by 1.
        assertTrue(ShadowLog.getLogsForTag("trace").stream().anyMatch(l -> l.msg.endsWith("：1")));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Reads back the JSON the screen saved, the same form the other tests write by hand.
     */
    private LatLng stored() {
        return GsonTools.changeGsonToBean(SharePrefUtil.getString(app(), "locationLatLng", ""), LatLng.class);
    }

    private SharedPreferences prefs() {
        return app().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Reads a field of the account with this phone number, whose work and voice fields the toggle
     * changes in these tests.
     */
    private static String user(String field) {
        return ApiServer.userField("13800000000", field);
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
