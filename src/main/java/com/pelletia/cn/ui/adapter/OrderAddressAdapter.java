package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderAddressObject;
import com.pelletia.cn.listener.IOrderAddressListener;

import java.util.ArrayList;

public class OrderAddressAdapter extends RecyclerView.Adapter<OrderAddressHolder> {

    private ArrayList<OrderAddressObject> items = new ArrayList<>();
    private IOrderAddressListener listener;
    private int checked;

    public void setItems(ArrayList<OrderAddressObject> items){
        this.items = items;
    }

    public void setItemClickListener(IOrderAddressListener listener){
        this.listener = listener;
    }

    public void setChecked(int checked){
        this.checked = checked;
    }

    @Override
    public OrderAddressHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new OrderAddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_address, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderAddressHolder holder, int position){
        holder.fillData(items, position, checked, listener);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
