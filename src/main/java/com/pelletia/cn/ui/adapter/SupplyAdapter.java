/*
 * Shows OrderObject items in HomeItemHolder rows inflated from item_home, each given the shared
 * ISuppliClickListener.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.listener.ISuppliClickListener;
import com.pelletia.cn.ui.holder.HomeItemHolder;

public class SupplyAdapter extends ItemListAdapter<OrderObject, HomeItemHolder> {

    private ISuppliClickListener listener;

    public void setClickListener(ISuppliClickListener listener){
        this.listener = listener;
    }

    @Override
    public HomeItemHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new HomeItemHolder(inflate(parent, R.layout.item_home));
    }

    @Override
    public void onBindViewHolder(HomeItemHolder holder, int position){
        // Every row gets false as the holder's third argument.
        holder.fillData(items.get(position), listener, false);
    }
}
