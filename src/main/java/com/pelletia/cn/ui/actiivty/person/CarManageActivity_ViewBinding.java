/*
 * Connects CarManageActivity to its layout. It finds the title, the top-right text, the refresh
 * layout and the car list by id and stores them in the activity's public fields. It also sends
 * clicks on the back image and the top-right text to the activity's onClick, which tells them
 * apart by view id. By default the views are looked up under the window's decor view. unbind must
 * be called exactly once to clear the fields and listeners.
 */
package com.pelletia.cn.ui.actiivty.person;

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

public class CarManageActivity_ViewBinding implements Unbinder {
  private CarManageActivity target;

  /**
   * Views that got click listeners are kept so that unbind can remove those listeners.
   */
  private View topTextView;
  private View topBackView;

  @UiThread
  public CarManageActivity_ViewBinding(CarManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // The top-right text is both a field and a click target, so it is found once, cast, and then
    // given a listener; the description names it in the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'textTxt' and method 'onClick'");
    target.textTxt = Utils.castView(view, R.id.txt_top_text, "field 'textTxt'", TextView.class);
    topTextView = view;
    // The debouncing listener drops clicks that come too close together, so one tap does not open
    // CompileCarActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bga = Utils.findRequiredViewAsType(source, R.id.layout_bga, "field 'bga'", BGARefreshLayout.class);
    target.carManageList = Utils.findRequiredViewAsType(source, R.id.list_car_manage, "field 'carManageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    topBackView = view;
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
    CarManageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.textTxt = null;
    target.bga = null;
    target.carManageList = null;

    topTextView.setOnClickListener(null);
    topTextView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
