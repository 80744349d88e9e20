/*
 * Backs a list widget with strings, each shown as the text of one row inflated from item_pop,
 * reusing a recycled row when one is given.
 */
package com.pelletia.cn.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.cn.R;

import java.util.List;

/**
 * Rows of the filter pop-up, one text each.
 */
public class PopAdapter extends BaseAdapter {

    /**
     * Held by reference and must not be null; getCount reads its current size.
     */
    private List<String> data;

    public PopAdapter(List<String> data){
        this.data = data;
    }

    @Override
    public int getCount(){
        return data.size();
    }

    @Override
    public Object getItem(int position){
        return data.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        if (null == convertView){
            // The root is cast to TextView below, so item_pop's root view must be a TextView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop,parent,false);
        }
        ((TextView)convertView).setText(data.get(position));
        return convertView;
    }
}
