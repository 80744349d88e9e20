/*
 * Connects OrderFragment's five view fields to views found by id in the inflated layout, and
 * clears them again later. The constructor requires each view to exist with the expected type,
 * while unbind nulls the fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pelletia.cn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.bga.BGARefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a view is missing or has the
    // wrong type.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_top_back, "field 'backImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    target.orderGroup = Utils.findRequiredViewAsType(source, R.id.group_order, "field 'orderGroup'", RadioGroup.class);
    target.bga = Utils.findRequiredViewAsType(source, R.id.layout_bga, "field 'bga'", BGARefreshLayout.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'orderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind call sees null and
    // fails fast.
    this.target = null;

    target.backImg = null;
    target.titleTxt = null;
    target.orderGroup = null;
    target.bga = null;
    target.orderList = null;
  }
}
