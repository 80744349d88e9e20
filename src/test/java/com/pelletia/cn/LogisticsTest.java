/*
 * Drives the logistics company list and the company detail screen. openList waits until three rows
 * are shown and both filter dictionaries are cached under "trandquali" and "star", so each list
 * test starts from a loaded screen. pop, choices and choose open a filter pop-up, read its items,
 * pick one and then wait until the visible names match. The detail helpers open
 * LogisticsDetailActivity with "id" and "type" extras, and detail also waits for the second name
 * field to fill. The tests cover filtering, clearing, a pre-cached dictionary, map placement and
 * distance, dialing, navigation and the apply and quit button cycle.
 */
package com.pelletia.cn;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pelletia.cn.map.BNDemoGuideActivity;
import com.pelletia.cn.ui.actiivty.logistics.LogisticsDetailActivity;
import com.pelletia.cn.ui.actiivty.logistics.SearchActivity;
import com.pelletia.cn.ui.actiivty.person.LogicticsActivity;
import com.pelletia.cn.ui.holder.LogisticsHolder;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LogisticsTest extends ScreenTestBase {
    /**
     * Set by openList; names, row and pop all read from it, so openList must run first.
     */
    private LogicticsActivity list;

    private void openList() {
        list = open(LogicticsActivity.class);
        // Waiting on both dictionary keys as well as the row count keeps the later pop-up checks
        // from running before both dictionaries have arrived.
        waitFor(() -> list.logisitcsList.getAdapter().getItemCount() == 3
                && !SharePrefUtil.getString(app(), "trandquali", "").isEmpty()
                && !SharePrefUtil.getString(app(), "star", "").isEmpty());
    }

    /**
     * Builds a string such as "[a, b]" from each row's holder; findViewHolderForAdapterPosition
     * gives null for a row not laid out, so this relies on the short lists here fitting on screen.
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.logisitcsList.getAdapter().getItemCount(); i++) {
            names.add(row(i).logisticsName.getText().toString());
        }
        return names.toString();
    }

    private LogisticsHolder row(int i) {
        return (LogisticsHolder) list.logisitcsList.findViewHolderForAdapterPosition(i);
    }

    /** Opens a filter's pop-up and returns its choices. */
    private ListView pop(int filter) {
        click(list.findViewById(filter));
        // The pop-up is the latest PopupWindow Robolectric recorded, and its content view is read
        // as the list of choices.
        return (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    private static String choices(ListView pop) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < pop.getAdapter().getCount(); i++) items.add(pop.getAdapter().getItem(i));
        return items.toString();
    }

    /**
     * The item id passed equals the position, and no row view is given; the wait ends only when
     * the list shows exactly the expected names.
     */
    private void choose(ListView pop, int position, String expected) {
        pop.performItemClick(null, position, position);
        waitFor(() -> names().equals(expected));
    }

    private LogisticsDetailActivity open(String id, String type) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putString("type", type);
        return open(LogisticsDetailActivity.class, extras);
    }

    /**
     * open alone returns before the detail reply is applied, so this waits until the second name
     * field has text.
     */
    private LogisticsDetailActivity detail(String id, String type) {
        LogisticsDetailActivity detail = open(id, type);
        waitFor(() -> detail.logisticsName2Txt.length() > 0);
        return detail;
    }

    private static void waitForText(LogisticsDetailActivity detail, String text) {
        waitFor(() -> text.equals(detail.logisticsTxt.getText().toString()));
    }

    @Test
    public void listsCompaniesFiltersClearsAndOpensDetailAndSearch() {
        openList();
        assertEquals("[顺达物流, 安通快运, 宏远货运]", names());
        ListView qualifications = pop(R.id.layout_logistics_aptitude);
        assertEquals("[普通货运, 危险品运输, 冷链运输, 大件运输]", choices(qualifications));
        // The first qualification drops the third company and its name replaces the filter label.
        choose(qualifications, 0, "[顺达物流, 安通快运]");
        assertEquals("普通货运", list.logisticsAptiTxt.getText().toString());
        ListView stars = pop(R.id.layout_logistics_level);
        assertEquals("[一星, 二星, 三星, 四星, 五星]", choices(stars));
        // Position 3 is the fourth star level; together with the qualification filter only one
        // company is left.
        choose(stars, 3, "[安通快运]");
        // Clearing restores all three companies and both placeholder labels.
        click(list.findViewById(R.id.txt_logistics_clear));
        waitFor(() -> names().equals("[顺达物流, 安通快运, 宏远货运]"));
        assertEquals("资质", list.logisticsAptiTxt.getText().toString());
        assertEquals("星级", list.logisticsLevelTxt.getText().toString());
        click(row(1).logisticsLayout);
        // Row 1 is the second company, so the intent carries id "2".
        Intent detail = startedIntent();
        assertEquals(LogisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        click(list.findViewById(R.id.img_logistics_search));
        assertEquals(SearchActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void cachedDictionaryFillsItsFilterUnderItsOwnKey() {
        // The cached star dictionary holds a placeholder entry with id 0 and one real level; the
        // pop-up then lists only the real level, so the cached value is used in place of the five
        // levels fetched otherwise.
        SharePrefUtil.saveString(app(), "star", "[{\"dictionaryid\":\"0\",\"name\":\"星级\"},{\"dictionaryid\":\"3\",\"name\":\"三星\"}]");
        openList();
        ListView stars = pop(R.id.layout_logistics_level);
        assertEquals("[三星]", choices(stars));
        choose(stars, 0, "[宏远货运]");
        // The qualification pop-up still has its four fetched entries, so the cached star key did
        // not fill it.
        assertEquals(4, pop(R.id.layout_logistics_aptitude).getAdapter().getCount());
    }

    @Test
    public void detailShowsTheCompanyOnTheMapDialsNavigatesAndQuits() {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The stored position lies about 307.4 km from the company at 36.675807, 117.000923, which
        // is the distance the screen must show.
        SharePrefUtil.saveString(app(), "locationLatLng", "{\"latitude\":36.082982,\"longitude\":120.355173}");
        LogisticsDetailActivity detail = detail("1", "list");
        assertEquals("顺达物流", detail.logisticsNameTxt.getText().toString());
        assertEquals("济南老牌物流公司，专营省内外整车运输", detail.logisticsIntroTxt.getText().toString());
        assertEquals("★★★★★", detail.logisticsRating.getText().toString());
        assertEquals("济南市历下区经十路100号", detail.logisticsAddressTxt.getText().toString());
        // The distance is filled later than the other fields, so the map and distance checks wait
        // for it.
        waitFor(() -> detail.logisticsDistanceTxt.length() > 0);
        BaiduMap map = detail.logisticsMap.getMap();
        assertEquals(36.675807, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(117.000923, ((MarkerOptions) map.getOverlays().get(0)).getPosition().longitude, 1e-6);
        assertEquals("307.4KM", detail.logisticsDistanceTxt.getText().toString());
        // With type "list" and a signed-in user the button starts on the quit label.
        assertEquals("退出", detail.logisticsTxt.getText().toString());
        click(detail.findViewById(R.id.txt_logistics_connect));
        assertEquals("tel:0531-88880001", startedIntent().getDataString());
        click(detail.findViewById(R.id.txt_logistics_gps));
        waitForScreen(BNDemoGuideActivity.class);
        LatLng end = startedIntent().getParcelableExtra("end");
        assertEquals(36.675807, end.latitude, 1e-6);
        // Quitting turns the button into apply, and a newly opened detail shows apply too, so the
        // change was kept and not only displayed.
        click(detail.logisticsTxt);
        waitForText(detail, "申请");
        assertEquals("申请", detail("1", "list").logisticsTxt.getText().toString());
    }

    @Test
    public void theButtonFollowsTheStatusAndFailuresAreToasted() {
        signIn();
        LogisticsDetailActivity detail = detail("1", null);
        waitFor(() -> detail.logisticsDistanceTxt.length() > 0);
        // No location is saved in this test, so the distance shows the "--KM" fallback.
        assertEquals("--KM", detail.logisticsDistanceTxt.getText().toString());
        // The button cycles quit, apply, waiting; a tap while waiting only toasts that the request
        // is under review.
        click(detail.logisticsTxt);
        waitForText(detail, "申请");
        click(detail.logisticsTxt);
        waitForText(detail, "等待");
        click(detail.logisticsTxt);
        waitForToast("正在审核中，请稍候");
        assertEquals("等待", detail("1", "list").logisticsTxt.getText().toString());
        assertEquals("物流公司", detail.textTxt.getText().toString());
        click(detail.textTxt);
        assertEquals(LogicticsActivity.class.getName(), startedIntent().getComponent().getClassName());
        // Id 9 has no company: a toast reports it, and the dial button then starts no intent.
        LogisticsDetailActivity missing = open("9", "list");
        waitForToast("物流公司不存在");
        click(missing.findViewById(R.id.txt_logistics_connect));
        assertNull(startedIntent());
    }
}
