/*
 * Tests push handling through broadcasts sent to the app's own package. A registration id
 * broadcast is saved in preferences, sent to the server by the main screen together with the
 * "ispush" flag, and cleared on both sides at sign-out. An order message opens the order screen,
 * may be spoken, counts down and closes after thirty seconds. Speech is counted from the
 * synthesizer's log lines, and time is moved forward on the main looper instead of waited for.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.ui.actiivty.order.OrderActivity;
import com.pelletia.cn.ui.actiivty.person.SetActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends ScreenTestBase {

    @Test
    public void registrationIsStoredAndSentOnceSignOutSendsEmpty() {
        signIn();
        broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));
        // The receiver saves the id in preferences as soon as the broadcast is delivered.
        assertEquals("reg-1", SharePrefUtil.getString(app(), "registid", ""));
        MainActivity main = open(MainActivity.class);
        // Starting the main screen sends the saved id to the server and records in "ispush" that
        // it was sent.
        waitFor(() -> "reg-1".equals(registerId()) && SharePrefUtil.getBoolean(app(), "ispush", false));

        broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-2"));
        MainActivity again = open(MainActivity.class);
        click(again.beginBtn); // its reply comes after anything the start would have sent
        waitFor(() -> "no".equals(ApiServer.userField("13800000000", "work")));
        // After a new id is broadcast and the main screen starts again, the server still holds the
        // first id, because the id is sent only once.
        assertEquals("reg-1", registerId());

        SetActivity set = open(SetActivity.class);
        click(set.findViewById(R.id.txt_set_exit));
        // Signing out starts the login screen and finishes every open screen, including both main
        // screens.
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(again.isFinishing());
        assertFalse(CommonUtil.isLogin());
        assertEquals("", app().getUserId_2());
        // The default of true means this holds only if sign-out explicitly saves "ispush" as
        // false, after it sends an empty id to the server.
        waitFor(() -> "".equals(registerId()) && !SharePrefUtil.getBoolean(app(), "ispush", true));
    }

    @Test
    public void anOfferShowsTheOrderSpeaksAndClosesAfterThirtySeconds() {
        signIn();
        offer("{\"orderId\":\"2\"}");
        OrderActivity offer = next(OrderActivity.class);
        waitFor(() -> offer.orderTimeTxt.getText().length() > 0);
        // Fields are filled from order 2 as the server returns it.
        assertEquals("2025-06-01 09:00:00", offer.orderTimeTxt.getText().toString());
        assertEquals("一装1卸", offer.orderLoadTxt.getText().toString());
        assertEquals("水泥", offer.orderTypeTxt.getText().toString());
        assertEquals("¥ 5800", offer.orderPriceTxt.getText().toString());
        assertEquals("济南市市中区英雄山路6号", address(offer, 0));
        assertEquals("北京市朝阳区建国路1号", address(offer, 1));
        // One spoken alert, because the message's extra does not turn speech off and voice
        // broadcast has not been switched off.
        assertEquals(1, spoken());
        later(9500);
        // 9.5 s into a 30 s countdown the button shows 20 s left.
        assertEquals("抢单（20s）", offer.orderGrabBtn.getText().toString());
        assertFalse(offer.isFinishing());
        later(20500);
        // 9500 + 20500 ms makes 30 s in total, when the screen closes itself.
        assertTrue(offer.isFinishing());
    }

    @Test
    public void theAlertIsSpokenOnlyWhenAskedAndVoiceBroadcastIsOn() {
        signIn();
        // An extra with `"speech":false` still opens the order screen but is not spoken.
        offer("{\"orderId\":\"2\",\"speech\":false}");
        next(OrderActivity.class);
        // With voice broadcast off in preferences, the next offer is not spoken either.
        SharePrefUtil.saveBoolean(app(), "textSpeech", false);
        offer("{\"orderId\":\"3\"}");
        next(OrderActivity.class);
        // An extra without an orderId opens no screen.
        offer("{\"type\":\"0\"}");
        assertNull(startedIntent());
        // Moving time forward 5 s lets any delayed speech run before the count is checked.
        later(5000);
        assertEquals(0, spoken());
    }

    @Test
    public void grabAcceptsTheOrderAndATakenOrderIsRefused() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("orderId", "2");
        extras.putString("type", "0");
        OrderActivity offer = open(OrderActivity.class, extras);
        click(offer.orderGrabBtn);
        waitForToast("接单成功，请去订单页面查看具体数据");
        assertTrue(offer.isFinishing());
        OrderActivity late = open(OrderActivity.class, extras);
        click(late.orderGrabBtn);
        // The same order grabbed a second time is refused, and that screen also closes.
        waitForToast("该订单已被接取");
        assertTrue(late.isFinishing());
    }

    private void offer(String extra) {
        // The message text is the one `spoken` counts in the speech log.
        broadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的订单").putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    private void broadcast(Intent intent) {
        // Setting the package keeps delivery to the app's own receivers.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
        idle();
    }

    private static long spoken() {
        idle();
        // Counts log lines under the synthesizer's tag whose text is exactly the order message.
        return ShadowLog.getLogsForTag("SpeechSynthesizer").stream().filter(l -> l.msg.equals("您有新的订单")).count();
    }

    private static String address(OrderActivity offer, int row) {
        // Each row of the order's list holds one address; row 0 is the first stop, row 1 the next.
        return ((android.widget.TextView) offer.orderList.getChildAt(row).findViewById(R.id.txt_order_address)).getText().toString();
    }

    private static String registerId() {
        // The server's stored "registerid" for phone 13800000000.
        return ApiServer.userField("13800000000", "registerid");
    }

    private static void later(long millis) {
        // Runs the main-looper tasks due within the given time without real waiting, so countdowns
        // can be checked at exact points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
