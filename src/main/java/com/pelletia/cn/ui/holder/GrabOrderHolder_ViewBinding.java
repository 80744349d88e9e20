/*
 * Binds the five image and text views of a grab-order row to the fields of a GrabOrderHolder, and
 * clears them again. The constructor looks each view up by id in the given root view, and unbind
 * nulls the same fields so the holder no longer points at that layout.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class GrabOrderHolder_ViewBinding implements Unbinder {
  private GrabOrderHolder target;

  @UiThread
  public GrabOrderHolder_ViewBinding(GrabOrderHolder target, View source) {
    this.target = target;

    target.orderLoadImg = Utils.findRequiredViewAsType(source, R.id.img_order_load, "field 'orderLoadImg'", ImageView.class);
    target.orderAddressTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_address, "field 'orderAddressTxt'", TextView.class);
    target.line1Txt = Utils.findRequiredViewAsType(source, R.id.txt_line1, "field 'line1Txt'", TextView.class);
    target.loadImg = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'loadImg'", ImageView.class);
    target.line2Txt = Utils.findRequiredViewAsType(source, R.id.txt_line2, "field 'line2Txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLoadImg = null;
    target.orderAddressTxt = null;
    target.line1Txt = null;
    target.loadImg = null;
    target.line2Txt = null;
  }
}
