/*
 * Feeds a home screen list through HeaderRecyclerViewAdapter: one header row inflated from
 * item_home_top and bound to the header data as a list of ReportObject, and item rows inflated
 * from item_home and bound to OrderObject entries. The two listeners are only stored by their
 * setters and handed to the holders when rows bind. Set them before the list binds, or rows get
 * whatever value the field holds at that moment, possibly null.
 */
package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.IHomeClickListener;
import com.pelletia.cn.listener.ISuppliClickListener;
import com.pelletia.cn.ui.holder.HomeItemHolder;
import com.pelletia.cn.ui.holder.HomeTopHolder;

import java.util.ArrayList;

public class HomeAdapter extends HeaderRecyclerViewAdapter {

    private IHomeClickListener homeListener;
    private ISuppliClickListener supplylistener;

    public void setTopClickListener(IHomeClickListener listener){
        this.homeListener = listener;
    }

    public void setItemClickListener(ISuppliClickListener listener){
        this.supplylistener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent,int type){

        return new HomeTopHolder(
                        LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_home_top,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,int type){
        return new HomeItemHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_home,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent,int type){
        // No footer holder is created here, and onBindFooterViewHolder below binds nothing either.
        return null;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,int position){
        HomeTopHolder homeTopHolder = (HomeTopHolder)holder;
        // The header object is cast unchecked. It must be an ArrayList, or this line throws
        // ClassCastException, and its elements are taken as ReportObject by the holder.
        ArrayList<ReportObject> object = (ArrayList<ReportObject>)getHeader();
        homeTopHolder.fillData(object,homeListener);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder,int position){
        HomeItemHolder itemHolder = (HomeItemHolder)holder;
        // The entry at this position must be an OrderObject, or the cast throws
        // ClassCastException.
        OrderObject object = (OrderObject) getItem(position);
        itemHolder.fillData(object,supplylistener,true);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder,int position){}

}
