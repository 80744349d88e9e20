/*
 * Connects MainActivity's fields and click handlers to the views of a layout. Construction looks
 * up each view by id, stores it in the activity and wires the begin button and begin image to
 * toBegin and the logistics button to onClick. unbind undoes this once: it clears the activity's
 * fields, drops the click listeners and refuses a second call.
 */
package com.pelletia.cn.ui.actiivty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.ui.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  private View viewBtnBegin;

  private View viewImgBegin;

  private View viewBtnOrderLogistics;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.group_main, "field 'mainGroup'", RadioGroup.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'orderBtn'", RadioButton.class);
    target.personBtn = Utils.findRequiredViewAsType(source, R.id.btn_person, "field 'personBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'beginBtn' and method 'toBegin'");
    target.beginBtn = Utils.castView(view, R.id.btn_begin, "field 'beginBtn'", Button.class);
    viewBtnBegin = view;
    // A debouncing listener swallows rapid repeat clicks before they reach toBegin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBegin();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_begin, "field 'beginImg' and method 'toBegin'");
    target.beginImg = Utils.castView(view, R.id.img_begin, "field 'beginImg'", ImageView.class);
    viewImgBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBegin();
      }
    });
    // This view only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_order_logistics, "method 'onClick'");
    viewBtnOrderLogistics = view;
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
    MainActivity target = this.target;
    // Clearing target first makes any further unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mainGroup = null;
    target.orderBtn = null;
    target.personBtn = null;
    target.beginBtn = null;
    target.beginImg = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    viewBtnBegin.setOnClickListener(null);
    viewBtnBegin = null;
    viewImgBegin.setOnClickListener(null);
    viewImgBegin = null;
    viewBtnOrderLogistics.setOnClickListener(null);
    viewBtnOrderLogistics = null;
  }
}
