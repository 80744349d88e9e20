/*
 * Binds CarObject items into CarManageHolder rows from item_car_manage, passing each row the item
 * at its position together with the shared ICarManageListener.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.listener.ICarManageListener;
import com.pelletia.cn.ui.holder.CarManageHolder;

public class CarManageAdapter extends ItemListAdapter<CarObject, CarManageHolder> {

    private ICarManageListener listener;

    /**
     * Affects only rows bound after this call; rows already on screen keep the listener they were
     * given, or null.
     */
    public void setOnClickListner(ICarManageListener listener){
        this.listener = listener;
    }

    @Override
    public CarManageHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new CarManageHolder(inflate(parent, R.layout.item_car_manage));
    }

    @Override
    public void onBindViewHolder(CarManageHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }
}
