package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.listener.ICarManageListener;
import com.pelletia.cn.ui.holder.CarManageHolder;

import java.util.ArrayList;
import java.util.List;

public class CarManageAdapter extends RecyclerView.Adapter<CarManageHolder> {

    private List<CarObject> items = new ArrayList<>();
    private ICarManageListener listener;

    public void setItems(List<CarObject> items){
        this.items = items;
    }

    public void setOnClickListner(ICarManageListener listener){
        this.listener = listener;
    }

    @Override
    public CarManageHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new CarManageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(CarManageHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
