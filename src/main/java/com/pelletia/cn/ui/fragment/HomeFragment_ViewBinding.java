/*
 * Connects HomeFragment's views: the constructor looks up the refresh layout and list by id,
 * casting them to their types, and gives the message icon a debounced click listener that calls
 * toMsg. unbind clears those fields and the listener.
 */
package com.pelletia.cn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.bga.BGARefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View imgMsgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'bga'", BGARefreshLayout.class);
    target.firstList = Utils.findRequiredViewAsType(source, R.id.list_first, "field 'firstList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'toMsg'");
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bga = null;
    target.firstList = null;

    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
  }
}
