/*
 * Connects an OrderAddressHolder to its layout. The constructor looks up six views by id in the
 * source view and stores each, checked against its expected type, into the holder's public fields.
 * unbind sets them back to null. Construction must come before unbind, and unbind can run only
 * once.
 */
package com.pelletia.cn.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class OrderAddressHolder_ViewBinding implements Unbinder {
  private OrderAddressHolder target;

  @UiThread
  public OrderAddressHolder_ViewBinding(OrderAddressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    target.addressLoadImg = Utils.findRequiredViewAsType(source, R.id.img_address_load, "field 'addressLoadImg'", ImageView.class);
    target.addressCityTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_city, "field 'addressCityTxt'", TextView.class);
    target.addressCountryTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_country, "field 'addressCountryTxt'", TextView.class);
    target.addressDistanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_address_distance, "field 'addressDistanceLayout'", LinearLayout.class);
    target.addressDistanceTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_distance, "field 'addressDistanceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddressHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.addressLoadImg = null;
    target.addressCityTxt = null;
    target.addressCountryTxt = null;
    target.addressDistanceLayout = null;
    target.addressDistanceTxt = null;
  }
}
