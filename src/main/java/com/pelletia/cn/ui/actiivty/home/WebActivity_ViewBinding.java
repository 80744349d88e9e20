/*
 * Binds WebActivity's title text and WebView fields and sends back-image taps to its parameterless
 * onClick, which finishes the activity. The back view is kept only so unbind can remove its
 * listener, and unbind runs once.
 */
package com.pelletia.cn.ui.actiivty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewImgTopBack;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Resolves views from the decor view, so this requires setContentView to have run first;
    // processLogic then depends on the fields set here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // Throws if web_view is missing or is not a WebView, before processLogic could use a null
    // field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    viewImgTopBack = view;
    // Debounced, so a double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.webView = null;

    // The anonymous listener still holds the activity until it is removed here.
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
  }
}
