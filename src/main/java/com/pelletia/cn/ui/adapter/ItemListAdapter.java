package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The base of the plain list adapters: their items, each row inflated from one layout.
 */
public abstract class ItemListAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    protected ArrayList<T> items = new ArrayList<>();

    public void setItems(ArrayList<T> items){
        this.items = items;
    }

    protected View inflate(ViewGroup parent, int layout){
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
