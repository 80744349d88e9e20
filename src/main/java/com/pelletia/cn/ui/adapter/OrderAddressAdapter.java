/*
 * Binds OrderAddressObject rows from item_order_address, handing each holder the whole list, its
 * position, the checked value and the listener, instead of the single item most other list
 * adapters pass.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderAddressObject;
import com.pelletia.cn.listener.IOrderAddressListener;

public class OrderAddressAdapter extends ItemListAdapter<OrderAddressObject, OrderAddressHolder> {

    private IOrderAddressListener listener;
    /**
     * Starts at 0 and is passed unchanged to every row bind.
     */
    private int checked;

    public void setItemClickListener(IOrderAddressListener listener){
        this.listener = listener;
    }

    /**
     * Rebinds nothing; rows show the new value only once they are bound again.
     */
    public void setChecked(int checked){
        this.checked = checked;
    }

    @Override
    public OrderAddressHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new OrderAddressHolder(inflate(parent, R.layout.item_order_address));
    }

    @Override
    public void onBindViewHolder(OrderAddressHolder holder, int position){
        holder.fillData(items, position, checked, listener);
    }
}
