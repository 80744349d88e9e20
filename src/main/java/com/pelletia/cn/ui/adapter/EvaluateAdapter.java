package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.EvaluateObject;
import com.pelletia.cn.ui.holder.EvaluateHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateHolder> {

    private List<EvaluateObject> items = new ArrayList<>();

    public void setItems(List<EvaluateObject> items){
        this.items = items;
    }

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new EvaluateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(EvaluateHolder holder, int position){
        holder.fillData(items.get(position));
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
