/*
 * Drives a search screen list through HeaderRecyclerViewAdapter with three row kinds. The header
 * is inflated from item_search_top and bound to a List of String, item rows from item_logistics
 * are bound to LogisticsObject, and the footer from item_search_footer is bound to a String array.
 * The same ISearchListener goes to both header and footer, while item rows get the separate item
 * listener. Both listeners are read at bind time, so set them before the list binds.
 */
package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.listener.ISearchListener;
import com.pelletia.cn.ui.holder.LogisticsHolder;
import com.pelletia.cn.ui.holder.SearchFooterHolder;
import com.pelletia.cn.ui.holder.SearchTopHolder;

import java.util.List;

public class SearchAdapter extends HeaderRecyclerViewAdapter {

    /**
     * Public as well as set through the setter; header and footer both receive this one instance.
     */
    public ISearchListener listener;
    public IRecycelrViewItemListener itemListener;

    public void setSearchClickListener(ISearchListener listener){
        this.listener = listener;
    }

    public void setOnItemClickListener(IRecycelrViewItemListener listener){
        this.itemListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent,int type){
        return new SearchTopHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_search_top,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,int type){
        return new LogisticsHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_logistics,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent,int type){
        return new SearchFooterHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_search_footer,parent,false));
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,int position){
        SearchTopHolder topHolder = (SearchTopHolder) holder;
        // The header data must be a List; the types of its elements are not checked here.
        List<String> data = (List<String>)getHeader();
        topHolder.fillData(data,listener);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder,int position){
        LogisticsHolder logisticsHolder = (LogisticsHolder)holder;
        LogisticsObject object = (LogisticsObject)getItem(position);
        logisticsHolder.fillData(object,itemListener);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder,int position){
        SearchFooterHolder footerHolder = (SearchFooterHolder)holder;
        // The footer data must be exactly a String array, or this cast throws ClassCastException.
        String[] data = (String[])getFooter();
        footerHolder.fillData(data,listener);
    }

}
