/*
 * Tests the search screen: hot tags loaded from the server, search results listed as company rows,
 * and a history kept in the "search" preference as newest-first, comma-joined terms without
 * repeats. The helpers read tag texts from the two flow layouts and company names from the visible
 * result rows, and compare them as list strings. Each `openSearch` opens a fresh screen, so
 * history tags are rebuilt from the preference.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelletia.cn.ui.actiivty.logistics.LogisticsDetailActivity;
import com.pelletia.cn.ui.actiivty.logistics.SearchActivity;
import com.pelletia.cn.ui.holder.LogisticsHolder;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchTest extends ScreenTestBase {
    /**
     * Replaced by each `openSearch`, so every helper reads the screen opened last.
     */
    private SearchActivity search;

    private void openSearch() {
        search = open(SearchActivity.class);
        // Hot tags arrive from the server, so this waits until their layout is present.
        waitFor(() -> tags(R.id.flow_search_hot) != null);
    }

    /** The texts of the history (flow_search_new) or hot (flow_search_hot) tags, null when not shown. */
    private String tags(int flow) {
        ViewGroup layout = (ViewGroup) search.findViewById(flow);
        // Null when the layout is absent, as the history flow is while the history is empty.
        if (layout == null) return null;
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            tags.add(((TextView) layout.getChildAt(i).findViewById(R.id.txt_search)).getText().toString());
        }
        // List form such as "[a, b]", matched against the expected strings in the tests.
        return tags.toString();
    }

    private void tapTag(int flow, int i) {
        click(((ViewGroup) search.findViewById(flow)).getChildAt(i));
    }

    private List<LogisticsHolder> rows() {
        List<LogisticsHolder> rows = new ArrayList<>();
        for (int i = 0; i < search.searchList.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = search.searchList.getChildViewHolder(search.searchList.getChildAt(i));
            // Only company rows are collected; any other holder type in the list is skipped.
            if (holder instanceof LogisticsHolder) rows.add((LogisticsHolder) holder);
        }
        return rows;
    }

    private void waitForResults(String names) {
        waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (LogisticsHolder row : rows()) shown.add(row.logisticsName.getText().toString());
            // Matches only when the visible rows are exactly the expected names, in order.
            return shown.toString().equals(names);
        });
    }

    private void searchFor(String text) {
        type(search.serachEdt, text);
        click(search.findViewById(R.id.txt_search));
    }

    private String history() {
        // An empty string when nothing has been searched.
        return SharePrefUtil.getString(app(), "search", "");
    }

    @Test
    public void hotSearchesShowAndASearchListsCompaniesAndIsKept() {
        openSearch();
        assertEquals("[顺达, 安通快运, 宏远货运]", tags(R.id.flow_search_hot));
        assertNull(tags(R.id.flow_search_new));
        searchFor("");
        // An empty search is refused with a toast and adds nothing to the history.
        assertEquals("搜索内容不能为空", toast());
        searchFor("安通");
        waitForResults("[安通快运]");
        // A single search is stored with no separator.
        assertEquals("安通", history());
        click(rows().get(0).logisticsLayout);
        Intent detail = startedIntent();
        assertEquals(LogisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its company's id "2" to the detail screen.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutRepeatsAndClearOnlyHidesIt() {
        openSearch();
        searchFor("顺达");
        waitForResults("[顺达物流]");
        searchFor("安通");
        waitForResults("[安通快运]");
        searchFor("顺达");
        waitForResults("[顺达物流]");
        // The history goes 顺达, then 安通,顺达, then 顺达,安通: repeating a term moves it to the front
        // without adding a copy.
        assertEquals("顺达,安通", history());
        openSearch();
        assertEquals("[顺达, 安通]", tags(R.id.flow_search_new));
        // Hot tag index 2 searches 宏远货运 and puts it first in the history.
        tapTag(R.id.flow_search_hot, 2);
        waitForResults("[宏远货运]");
        assertEquals("宏远货运,顺达,安通", history());
        openSearch();
        // History tag index 2 is 安通; it is searched and copied into the field.
        tapTag(R.id.flow_search_new, 2);
        waitForResults("[安通快运]");
        assertEquals("安通", search.serachEdt.getText().toString());
        // Searching from a history tag leaves the stored order unchanged.
        assertEquals("宏远货运,顺达,安通", history());
        openSearch();
        click(search.findViewById(R.id.txt_search_clear));
        assertNull(tags(R.id.flow_search_new));
        // Clear only hides the history tags; the preference keeps every term.
        assertEquals("宏远货运,顺达,安通", history());
    }
}
