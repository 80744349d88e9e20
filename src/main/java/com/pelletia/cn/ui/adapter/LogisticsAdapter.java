package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.LogisticsHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsHolder> {

    private List<LogisticsObject> items = new ArrayList<>();
    private IRecycelrViewItemListener listener;

    public void setItems(List<LogisticsObject> items){
        this.items = items;
    }

    public void setOnClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public LogisticsHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new LogisticsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
