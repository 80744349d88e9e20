/*
 * Connects OrderDetailActivity's view fields to views found under a root view and sends clicks
 * from five views to its onClick. Three of those views also fill fields. The back button and the
 * contact layout are bound for clicks only. unbind undoes all of this once: it clears the fields
 * and removes the click listeners.
 */
package com.pelletia.cn.ui.actiivty.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.ui.view.MyRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
     */
    private OrderDetailActivity target;

    /**
     * Views that received click listeners, kept so that unbind can remove those listeners.
     */
    private View view2131624144;
    private View view2131624145;
    private View view2131624139;
    private View view2131624358;
    private View view2131624138;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is missing from the layout. The
        // field's description is passed for the error message.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        target.orderAddressList = Utils.findRequiredViewAsType(source, R.id.list_order_address, "field 'orderAddressList'", MyRecyclerView.class);
        target.orderWeightTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_weight, "field 'orderWeightTxt'", TextView.class);
        target.orderVolumeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_volume, "field 'orderVolumeTxt'", TextView.class);
        target.orderLoadTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_load, "field 'orderLoadTxt'", TextView.class);
        target.orderIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_intro, "field 'orderIntroTxt'", TextView.class);
        target.orderShipmentsTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_shipments, "field 'orderShipmentsTxt'", TextView.class);
        target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'orderTypeTxt'", TextView.class);
        target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'orderTimeTxt'", TextView.class);
        target.orderAddressTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_address, "field 'orderAddressTxt'", TextView.class);
        target.orderPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'orderPriceTxt'", TextView.class);
        target.orderRemarkLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_remark, "field 'orderRemarkLayout'", RelativeLayout.class);
        target.orderRemarkTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_remark, "field 'orderRemarkTxt'", TextView.class);
        // A single lookup both fills the field and attaches the click listener. castView checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.txt_order_refuse, "field 'orderRefuseTxt' and method 'onClick'");
        target.orderRefuseTxt = Utils.castView(view, R.id.txt_order_refuse, "field 'orderRefuseTxt'", TextView.class);
        view2131624144 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap does not send an operation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_accept, "field 'orderAccecpTxt' and method 'onClick'");
        target.orderAccecpTxt = Utils.castView(view, R.id.txt_order_accept, "field 'orderAccecpTxt'", TextView.class);
        view2131624145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_time, "field 'orderTimeLayout'", RelativeLayout.class);
        target.orderPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_price, "field 'orderPriceLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_order_address, "field 'orderAddressLayout' and method 'onClick'");
        target.orderAddressLayout = Utils.castView(view, R.id.layout_order_address, "field 'orderAddressLayout'", RelativeLayout.class);
        view2131624139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button and the contact layout have no field and are bound only for their
        // clicks.
        view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
        view2131624358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_connect, "method 'onClick'");
        view2131624138 = view;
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
        OrderDetailActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind. Using them
        // afterwards throws a NullPointerException.
        target.titleTxt = null;
        target.scrollView = null;
        target.orderAddressList = null;
        target.orderWeightTxt = null;
        target.orderVolumeTxt = null;
        target.orderLoadTxt = null;
        target.orderIntroTxt = null;
        target.orderShipmentsTxt = null;
        target.orderTypeTxt = null;
        target.orderTimeTxt = null;
        target.orderAddressTxt = null;
        target.orderPriceTxt = null;
        target.orderRemarkLayout = null;
        target.orderRemarkTxt = null;
        target.orderRefuseTxt = null;
        target.orderAccecpTxt = null;
        target.orderTimeLayout = null;
        target.orderPriceLayout = null;
        target.orderAddressLayout = null;

        // Removing the listeners stops the views from calling back into the activity.
        view2131624144.setOnClickListener(null);
        view2131624144 = null;
        view2131624145.setOnClickListener(null);
        view2131624145 = null;
        view2131624139.setOnClickListener(null);
        view2131624139 = null;
        view2131624358.setOnClickListener(null);
        view2131624358 = null;
        view2131624138.setOnClickListener(null);
        view2131624138 = null;
    }
}
