/*
 * Binds SupplyGoodsActivity's title, supply list, refresh layout and the start and end text views,
 * and makes four views call the activity's onClick(View): the clear text, the back image and the
 * start and end layouts. The constructor stores each clickable view in its own field so unbind can
 * detach exactly those listeners. All four listeners feed one handler, so the activity has to tell
 * them apart by the view passed in. unbind may run once; a second call throws.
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

public class SupplyGoodsActivity_ViewBinding implements Unbinder {
  private SupplyGoodsActivity target;

  private View viewTxtSupplyClear;

  private View viewImgTopBack;

  private View viewLayoutSupplyStart;

  private View viewLayoutSupplyEnd;

  @UiThread
  public SupplyGoodsActivity_ViewBinding(SupplyGoodsActivity target) {
    // Searches the activity's decor view, so the content view has to be set before this runs. A
    // missing id throws IllegalStateException with the quoted field or method name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyGoodsActivity_ViewBinding(final SupplyGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // findRequiredViewAsType also throws if the view at list_supply is not a RecyclerView.
    target.supplyList = Utils.findRequiredViewAsType(source, R.id.list_supply, "field 'supplyList'", RecyclerView.class);
    target.bga = Utils.findRequiredViewAsType(source, R.id.layout_bga, "field 'bga'", BGARefreshLayout.class);
    target.supplyStartTxt = Utils.findRequiredViewAsType(source, R.id.txt_supply_start, "field 'supplyStartTxt'", TextView.class);
    target.supplyEndTxt = Utils.findRequiredViewAsType(source, R.id.txt_supply_end, "field 'supplyEndTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_supply_clear, "method 'onClick'");
    viewTxtSupplyClear = view;
    // Passing p0 through lets onClick branch on the tapped view's id. For example, a tap on
    // txt_supply_clear arrives with p0.getId() equal to R.id.txt_supply_clear. Repeat taps that
    // arrive before the first has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each clickable view; the field assignment on the next
    // line is what keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    viewImgTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_supply_start, "method 'onClick'");
    viewLayoutSupplyStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_supply_end, "method 'onClick'");
    viewLayoutSupplyEnd = view;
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
    SupplyGoodsActivity target = this.target;
    // Guards against a double unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.supplyList = null;
    target.bga = null;
    target.supplyStartTxt = null;
    target.supplyEndTxt = null;

    // Each listener captures the activity through the constructor parameter, so all four must be
    // removed for the views to stop holding it.
    viewTxtSupplyClear.setOnClickListener(null);
    viewTxtSupplyClear = null;
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
    viewLayoutSupplyStart.setOnClickListener(null);
    viewLayoutSupplyStart = null;
    viewLayoutSupplyEnd.setOnClickListener(null);
    viewLayoutSupplyEnd = null;
  }
}
