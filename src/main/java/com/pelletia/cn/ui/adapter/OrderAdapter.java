/*
 * Shows OrderObject items, each bound to an OrderHolder inflated from item_order with the shared
 * item listener passed along.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.OrderHolder;

public class OrderAdapter extends ItemListAdapter<OrderObject, OrderHolder> {

    private IRecycelrViewItemListener listener;

    /**
     * Rows bound before this call keep their earlier listener, which may be null.
     */
    public void setOnClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new OrderHolder(inflate(parent, R.layout.item_order));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }
}
