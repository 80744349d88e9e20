package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderDetailObject;
import com.pelletia.cn.ui.holder.GrabOrderHolder;

import java.util.ArrayList;
import java.util.List;

public class GrabOrderAdapter extends RecyclerView.Adapter<GrabOrderHolder> {

    private List<OrderDetailObject> items = new ArrayList<>();

    public void setItems(List<OrderDetailObject> items){
        this.items = items;
    }

    @Override
    public GrabOrderHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new GrabOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_order, parent, false));
    }

    @Override
    public void onBindViewHolder(GrabOrderHolder holder, int position){
        holder.fillData(items.get(position), position, items.size());
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
