/*
 * Butter Knife binding for EvaluateActivity: the constructor looks up the three annotated views
 * and wires the back button to onClick(), and unbind reverses all of it. findRequiredViewAsType
 * throws if a view is missing or of another type, so the layout must hold every id.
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

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131624358;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Without an explicit root, views are searched under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    target.bga = Utils.findRequiredViewAsType(source, R.id.layout_bga, "field 'bga'", BGARefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list_car_manage, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    view2131624358 = view;
    // DebouncingOnClickListener drops rapid repeat taps.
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
    EvaluateActivity target = this.target;
    // A second unbind fails fast because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.bga = null;
    target.list = null;

    view2131624358.setOnClickListener(null);
    view2131624358 = null;
  }
}
