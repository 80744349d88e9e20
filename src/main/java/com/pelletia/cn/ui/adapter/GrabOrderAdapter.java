/*
 * Binds OrderDetailObject items into GrabOrderHolder rows inflated from item_grab_order.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderDetailObject;
import com.pelletia.cn.ui.holder.GrabOrderHolder;

public class GrabOrderAdapter extends ItemListAdapter<OrderDetailObject, GrabOrderHolder> {

    @Override
    public GrabOrderHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new GrabOrderHolder(inflate(parent, R.layout.item_grab_order));
    }

    @Override
    public void onBindViewHolder(GrabOrderHolder holder, int position){
        // Besides the item, the holder gets its position and the list size, e.g. 2 and 5 for the
        // third of five rows.
        holder.fillData(items.get(position), position, items.size());
    }
}
