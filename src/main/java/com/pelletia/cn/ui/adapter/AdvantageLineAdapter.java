/*
 * Shows AdvantageObject rows, each inflated from item_advantage_line into an AdvantageLineHolder,
 * and gives every bound row the one click listener stored here. The listener is read only at bind
 * time.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.AdvantageObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.AdvantageLineHolder;

public class AdvantageLineAdapter extends ItemListAdapter<AdvantageObject, AdvantageLineHolder> {

    /**
     * Stays null until setOnClickListener runs, and null is then what each holder receives.
     */
    private IRecycelrViewItemListener listener;

    public void setOnClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public AdvantageLineHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new AdvantageLineHolder(inflate(parent, R.layout.item_advantage_line));
    }

    @Override
    public void onBindViewHolder(AdvantageLineHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }
}
