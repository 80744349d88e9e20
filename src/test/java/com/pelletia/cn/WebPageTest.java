/*
 * Checks that the agreement, settings and report entries open the web screen with the right title
 * and address. It also checks that the agreement address is really served over HTTP.
 */
package com.pelletia.cn;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelletia.cn.ui.actiivty.home.ReportActivity;
import com.pelletia.cn.ui.actiivty.home.WebActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.ui.actiivty.person.SetActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends ScreenTestBase {

    /** Opens the web page the app started, checks its title and returns the address it loaded. */
    private String page(String title) {
        WebActivity web = next(WebActivity.class);
        assertEquals(title, ((TextView) web.findViewById(R.id.txt_top_title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void agreementLoadsFromTheServer() throws Exception {
        click(open(LoginActivity.class).findViewById(R.id.txt_login_agree));
        String url = page("协议详情");
        assertEquals("http://localhost:8089/app/agreement/driver.htm", url);
        // Opens a real HTTP connection to the loaded address, so a server must answer on that
        // port. A 200 response means the page exists.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void settingsAndReportsOpenTheirPages() {
        signIn();
        Activity set = open(SetActivity.class);
        click(set.findViewById(R.id.layout_set_opinion));
        assertEquals("http://localhost:8089/app/setting/opinion.htm?uid=1", page("意见反馈"));
        click(set.findViewById(R.id.layout_set_about));
        assertEquals("http://localhost:8089/app/setting/about.htm?vn=1.6.1", page("关于我们"));

        ReportActivity reports = open(ReportActivity.class);
        waitFor(() -> reports.list.getAdapter().getItemCount() == 10);
        // Measures and lays out the list by hand at 480x800 so row views exist; without this,
        // findViewHolderForAdapterPosition gives null and the click fails.
        reports.list.measure(0, 0);
        reports.list.layout(0, 0, 480, 800);
        // The row at position 1 is the second report, whose page is 2.htm.
        click(reports.list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("http://localhost:8089/app/report/2.htm", page("公告"));
    }
}
