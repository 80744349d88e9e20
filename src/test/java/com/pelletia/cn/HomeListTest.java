/*
 * Exercises the home fragment's list, where position 0 is the top holder and positions 1 to 4 are
 * orders: reject and delete, refill on pull, announcement of assigned orders and muting them.
 * Spoken text is read from ShadowLog under the tag SpeechSynthesizer, whose latest entry is the
 * last announcement. openHome() signs in, opens MainActivity and waits for five items, so each
 * test starts from the same seeded list.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.ui.fragment.HomeFragment;
import com.pelletia.cn.ui.holder.HomeItemHolder;
import com.pelletia.cn.ui.holder.HomeTopHolder;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h2000dp-normal")
public class HomeListTest extends ScreenTestBase {
    /**
     * The two assigned orders' announcements joined, which is what is spoken while both are shown.
     */
    private static final String BOTH = "您收到从山东省济南市历下区到山东省青岛市黄岛区的订单您收到从河北省唐山市路南区到山东省济南市槐荫区的订单";
    private HomeFragment home;

    private void openHome() {
        signIn();
        MainActivity main = open(MainActivity.class);
        // The first fragment of MainActivity is the home fragment.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.firstList.getAdapter().getItemCount() == 5);
    }

    private HomeItemHolder row(int position) {
        return (HomeItemHolder) home.firstList.findViewHolderForAdapterPosition(position);
    }

    private List<String> startCities() {
        List<String> cities = new ArrayList<>();
        // Starts at 1 to skip the top holder; each entry joins city and region, such as 济南市历下区.
        for (int i = 1; i < home.firstList.getAdapter().getItemCount(); i++) {
            cities.add(row(i).startCityTxt.getText() + "" + row(i).startRegionTxt.getText());
        }
        return cities;
    }

    private String spoken() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SpeechSynthesizer");
        // Gives null when nothing was spoken since the log was last cleared.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void showsReportsAndOpenOrdersAnnouncesAssignedAndOpensDetail() {
        openHome();
        HomeTopHolder top = (HomeTopHolder) home.firstList.findViewHolderForAdapterPosition(0);
        assertEquals(3, top.filpperView.getChildCount());
        assertEquals("平台新增优势路线推荐", ((TextView) top.filpperView.getChildAt(1)).getText().toString());
        assertEquals(BOTH, spoken());
        ShadowLog.clear();
        // Idles for the time the synthesizer takes to speak BOTH, from its length times
        // SPEAK_MILLIS_PER_CHAR, plus one second, so the repeat has been logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BOTH.length() * SpeechSynthesizer.SPEAK_MILLIS_PER_CHAR / 1000 + 1));
        assertEquals("repeated", BOTH, spoken());
        click(row(3).homeCard);
        Intent detail = startedIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("orderid"));
        assertEquals("0", detail.getStringExtra("type"));
        // Deleting the first assigned order leaves only the second one announced.
        click(row(1).deleteTxt);
        waitForToast("此订单已再不对您显示");
        assertEquals("您收到从河北省唐山市路南区到山东省济南市槐荫区的订单", spoken());
    }

    @Test
    public void rejectDropsLocallyDeleteIsKeptAndAnEmptyListIsRefilled() {
        openHome();
        // Rejecting removes the order from the list at once, without a server round trip.
        click(row(2).rejectTxt);
        assertEquals("[济南市历下区, 淄博市张店区, 唐山市路南区]", startCities().toString());
        assertEquals("no fee, no price", "", row(2).priceTxt.getText().toString());
        // Deleting goes through the server and toasts before the row disappears.
        click(row(2).deleteTxt);
        waitForToast("此订单已再不对您显示");
        assertEquals("[济南市历下区, 唐山市路南区]", startCities().toString());
        // Pulling reloads, bringing back an order not deleted and adding 济南市市中区.
        pull(home.bga);
        waitFor(() -> home.firstList.getAdapter().getItemCount() == 4);
        assertEquals("[济南市历下区, 济南市市中区, 唐山市路南区]", startCities().toString());
        click(row(1).rejectTxt);
        HomeItemHolder reused = row(1);
        // The holder at position 1 is reused, so these checks show that badges from the previous
        // order are hidden, not carried over.
        assertEquals("济南市市中区", reused.startCityTxt.getText() + "" + reused.startRegionTxt.getText());
        for (View badge : new View[]{reused.orderType1Img, reused.orderType2Img, reused.orderTopImg, reused.closeTxt}) {
            assertEquals(View.GONE, badge.getVisibility());
        }
        assertEquals(View.VISIBLE, reused.orderType3Img.getVisibility());
        click(row(1).rejectTxt);
        click(row(1).deleteTxt);
        // When the list is emptied of those orders the screen toasts 正在为您更换数据 and reloads, ending
        // with two orders.
        waitForToast("正在为您更换数据");
        waitFor(() -> home.firstList.getAdapter().getItemCount() == 3);
        assertEquals("[济南市历下区, 济南市市中区]", startCities().toString());
    }

    @Test
    public void aFailedRequestToastsTheServersMessage() {
        signIn();
        // User 99 does not exist on the server, so the home request fails and its message is
        // toasted.
        app().setUserId("99");
        SharePrefUtil.saveBoolean(app(), "isFirst", false);
        open(MainActivity.class);
        waitForToast("用户不存在，请重新登录");
        // The progress dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closeMutesOneOrderAcrossStartsAndStopsWhenAllAreMuted() {
        openHome();
        click(row(1).closeTxt);
        // Muting stores the order ids in "close_speech", comma-separated, such as "1" now and
        // "1,4" after the second mute.
        assertEquals("1", SharePrefUtil.getString(app(), "close_speech", ""));
        assertEquals(View.GONE, row(1).closeTxt.getVisibility());
        assertEquals("您收到从河北省唐山市路南区到山东省济南市槐荫区的订单", spoken());
        ShadowLog.clear();
        // Opening home again reads the stored ids, so order 1 stays muted across starts.
        openHome();
        assertEquals("您收到从河北省唐山市路南区到山东省济南市槐荫区的订单", spoken());
        assertEquals(View.GONE, row(1).closeTxt.getVisibility());
        assertEquals(View.VISIBLE, row(4).closeTxt.getVisibility());
        ShadowLog.clear();
        click(row(4).closeTxt);
        assertEquals("1,4", SharePrefUtil.getString(app(), "close_speech", ""));
        // With both assigned orders muted, thirty seconds pass without any announcement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(null, spoken());
    }
}
