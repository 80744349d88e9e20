/*
 * Binds ReportObject items into ReportHolder rows inflated from item_report, passing each the item
 * and the shared listener.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.ReportHolder;

public class ReportAdapter extends ItemListAdapter<ReportObject, ReportHolder> {

    private IRecycelrViewItemListener listener;

    /**
     * Only rows bound after this call see the new listener.
     */
    public void setOnItemClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new ReportHolder(inflate(parent, R.layout.item_report));
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }
}
