package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.AdvantageObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.AdvantageLineHolder;

import java.util.ArrayList;
import java.util.List;

public class AdvantageLineAdapter extends RecyclerView.Adapter<AdvantageLineHolder> {

    private List<AdvantageObject> items = new ArrayList<>();
    private IRecycelrViewItemListener listener;

    public void setItems(List<AdvantageObject> items){
        this.items = items;
    }

    public void setOnClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public AdvantageLineHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new AdvantageLineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advantage_line, parent, false));
    }

    @Override
    public void onBindViewHolder(AdvantageLineHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
