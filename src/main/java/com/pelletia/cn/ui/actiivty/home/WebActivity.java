package com.pelletia.cn.ui.actiivty.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;

/**
 * Description: 网页 (title and url extras; a relative url is taken from the server's address)
 */
public class WebActivity extends BaseActivity {
    private String title, url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        url = extras.getString("url", "");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txt_top_title)).setText(title);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url.startsWith("http") ? url : getString(R.string.api_base_url) + url.replaceFirst("^/", ""));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.img_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
