/*
 * Shows a web page inside the activity. The title comes from the "title" extra, and the page is
 * the "url" extra appended to the api_base_url string resource.
 */
package com.pelletia.cn.ui.actiivty.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;

/**
 * Description: 网页 (title and url extras; the url is a path under the server's address)
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.web_view)
    public WebView webView;

    private String title, url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when the extra is absent, and setText(null) then shows empty
        // text.
        title = extras.getString("title");
        // The default applies when the key is absent or maps to null, so url is never null below
        // and replaceFirst cannot fail on it.
        url = extras.getString("url", "");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Only one leading slash is removed: "/news/1" becomes "news/1" and "//a" becomes "/a". An
        // empty url loads the base address itself.
        webView.loadUrl(getString(R.string.api_base_url) + url.replaceFirst("^/", ""));
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        finish();
    }
}
