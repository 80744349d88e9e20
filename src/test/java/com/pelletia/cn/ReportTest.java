/*
 * Tests the report list: the first page loads ten rows, a row opens the web screen with the
 * report's page url, and scrolling to the last loaded row fetches the next page, which adds one
 * more row.
 */
package com.pelletia.cn;

import android.webkit.WebView;
import android.widget.TextView;

import com.pelletia.cn.ui.actiivty.home.ReportActivity;
import com.pelletia.cn.ui.actiivty.home.WebActivity;
import com.pelletia.cn.ui.holder.ReportHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends ScreenTestBase {

    @Test
    public void reportsAreListedPageByPageAndARowOpensItsPage() {
        ReportActivity reports = open(ReportActivity.class);
        // The first page holds ten reports.
        waitFor(() -> reports.list.getAdapter().getItemCount() == 10);
        // The row at position 1 is report 2, whose page url ends in 2.htm.
        ReportHolder row = (ReportHolder) reports.list.findViewHolderForAdapterPosition(1);
        assertEquals("公告", reports.titleTxt.getText().toString());
        assertEquals("平台新增优势路线推荐", row.reportTitleTxt.getText().toString());
        assertEquals("设置优势路线后优先推送顺路货源", row.reportIntroTxt.getText().toString());
        click(row.reportLayout);
        WebActivity web = next(WebActivity.class);
        assertEquals("公告", ((TextView) web.findViewById(R.id.txt_top_title)).getText().toString());
        WebView page = (WebView) web.findViewById(R.id.web_view);
        // The url is built from the local server's host and port plus the report id.
        assertEquals("http://localhost:8089/app/report/2.htm", shadowOf(page).getLastLoadedUrl());
        reports.list.scrollToPosition(9);
        // Reaching row 9, the last loaded one, loads the next page, which adds one report for 11
        // in all.
        waitFor(() -> reports.list.getAdapter().getItemCount() == 11);
    }
}
