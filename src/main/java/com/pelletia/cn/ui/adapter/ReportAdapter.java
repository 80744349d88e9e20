package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.ReportHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportHolder> {

    private List<ReportObject> items = new ArrayList<>();
    private IRecycelrViewItemListener listener;

    public void setItems(List<ReportObject> items){
        this.items = items;
    }

    public void setOnItemClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new ReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
