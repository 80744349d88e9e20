/*
 * Binds OrderActivity's views by id into its public fields and routes clicks on the grab button
 * and close image to toClick through debouncing listeners. unbind clears the fields and listeners,
 * and can run only once.
 */
package com.pelletia.cn.ui.actiivty.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class OrderActivity_ViewBinding implements Unbinder
{
    private OrderActivity target;
    private View grabBtnView;
    private View closeView;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target)
    {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target, View source)
    {
        this.target = target;
        target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'orderTimeTxt'", TextView.class);
        target.orderLoadTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_load, "field 'orderLoadTxt'", TextView.class);
        target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'orderTypeTxt'", TextView.class);
        target.orderPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'orderPriceTxt'", TextView.class);
        target.orderDistanceTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_distance, "field 'orderDistanceTxt'", TextView.class);
        target.orderList = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'orderList'", RecyclerView.class);
        // The grab button serves as both a field and a click source, and is kept in grabBtnView so
        // unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.btn_order_grab, "field 'orderGrabBtn' and method 'toClick'");
        target.orderGrabBtn = Utils.castView(view, R.id.btn_order_grab, "field 'orderGrabBtn'", Button.class);
        grabBtnView = view;
        // The debouncing listener ignores a click that comes before the previous one is handled,
        // so a double tap does not send accept twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.toClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_order_close, "method 'toClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.toClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OrderActivity target = this.target;
        // A second unbind throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderTimeTxt = null;
        target.orderLoadTxt = null;
        target.orderTypeTxt = null;
        target.orderPriceTxt = null;
        target.orderDistanceTxt = null;
        target.orderList = null;
        target.orderGrabBtn = null;

        // Detaching the listeners drops the references they hold to the activity.
        grabBtnView.setOnClickListener(null);
        grabBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
