/*
 * Binds LogisticsObject items into LogisticsHolder rows inflated from item_logistics, and gives
 * each row the click listener stored here.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.LogisticsHolder;

public class LogisticsAdapter extends ItemListAdapter<LogisticsObject, LogisticsHolder> {

    private IRecycelrViewItemListener listener;

    /**
     * The listener is read only in onBindViewHolder, so set it before the list is shown or rebind
     * the rows already on screen.
     */
    public void setOnClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public LogisticsHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new LogisticsHolder(inflate(parent, R.layout.item_logistics));
    }

    @Override
    public void onBindViewHolder(LogisticsHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }
}
