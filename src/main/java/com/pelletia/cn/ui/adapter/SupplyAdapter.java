package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.listener.ISuppliClickListener;
import com.pelletia.cn.ui.holder.HomeItemHolder;

import java.util.ArrayList;
import java.util.List;

public class SupplyAdapter extends RecyclerView.Adapter<HomeItemHolder> {

    private List<OrderObject> items = new ArrayList<>();
    private ISuppliClickListener listener;

    public void setItems(List<OrderObject> items){
        this.items = items;
    }

    public void setClickListener(ISuppliClickListener listener){
        this.listener = listener;
    }

    @Override
    public HomeItemHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new HomeItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeItemHolder holder, int position){
        holder.fillData(items.get(position), listener, false);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
