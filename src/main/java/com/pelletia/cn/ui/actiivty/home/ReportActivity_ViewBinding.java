/*
 * Wires ReportActivity's title, refresh layout and list fields to their views and routes the back
 * image's taps to the activity's parameterless onClick. The view that carries a listener is kept
 * in a field only so that unbind can remove that listener. Construct once per view hierarchy and
 * unbind once.
 */
package com.pelletia.cn.ui.actiivty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.bga.BGARefreshLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewImgTopBack;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view covers the whole window, so every id below must already be inflated by
    // setContentView, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    target.bga = Utils.findRequiredViewAsType(source, R.id.layout_bga, "field 'bga'", BGARefreshLayout.class);
    // The same ids as the message screen are looked up here, so both activities rely on layouts
    // that declare these ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_car_manage, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    viewImgTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced tap calls the no-argument onClick, which the activity must declare with no
        // parameters.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // this.target is cleared before the fields, so an exception partway through still leaves the
    // binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.bga = null;
    target.list = null;

    // Removing the listener drops the view's last reference to the activity held by this binding.
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
  }
}
