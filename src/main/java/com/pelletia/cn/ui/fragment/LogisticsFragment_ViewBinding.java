/*
 * Attaches LogisticsFragment's views from a layout and detaches them again under ButterKnife's
 * Unbinder contract. The constructor fills four fields of the fragment and routes taps on four
 * views to the fragment's single onClick, keeping those views so unbind can remove their
 * listeners. unbind must follow the constructor and may run only once; a second call throws.
 */
package com.pelletia.cn.ui.fragment;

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

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  /**
   * Kept only so unbind can clear its click listener; the fragment never receives this view.
   */
  private View viewImgLogisticsSearch;

  private View viewLayoutLogisticsAptitude;

  private View viewLayoutLogisticsLevel;

  private View viewTxtLogisticsClear;

  @UiThread
  public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view is not of the given class; the quoted text names
    // the field in that message.
    target.logisitcsList = Utils.findRequiredViewAsType(source, R.id.list_logisitcs, "field 'logisitcsList'", RecyclerView.class);
    target.logisticsAptiTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_aptitude, "field 'logisticsAptiTxt'", TextView.class);
    target.logisticsLevelTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_level, "field 'logisticsLevelTxt'", TextView.class);
    target.bga = Utils.findRequiredViewAsType(source, R.id.layout_bga, "field 'bga'", BGARefreshLayout.class);
    // Search, aptitude, level and clear all go to the same onClick, which has to tell them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_logistics_search, "method 'onClick'");
    viewImgLogisticsSearch = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts after a tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logistics_aptitude, "method 'onClick'");
    viewLayoutLogisticsAptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logistics_level, "method 'onClick'");
    viewLayoutLogisticsLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_logistics_clear, "method 'onClick'");
    viewTxtLogisticsClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsFragment target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching views already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisitcsList = null;
    target.logisticsAptiTxt = null;
    target.logisticsLevelTxt = null;
    target.bga = null;

    // Removing the listeners drops the anonymous classes, each of which holds the fragment as
    // target.
    viewImgLogisticsSearch.setOnClickListener(null);
    viewImgLogisticsSearch = null;
    viewLayoutLogisticsAptitude.setOnClickListener(null);
    viewLayoutLogisticsAptitude = null;
    viewLayoutLogisticsLevel.setOnClickListener(null);
    viewLayoutLogisticsLevel = null;
    viewTxtLogisticsClear.setOnClickListener(null);
    viewTxtLogisticsClear = null;
  }
}
