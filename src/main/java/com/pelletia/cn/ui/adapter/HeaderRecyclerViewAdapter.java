/*
 * Maps adapter positions onto an optional header, the item list and an optional footer, then
 * routes view creation and binding to the subclass hook for that kind of row. A header or footer
 * exists exactly when its object is non-null; getItemCount, getItemViewType and onBindViewHolder
 * all derive positions from that same check, so the three must stay in step.
 */
package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with an optional header row before the items and an optional footer row after them.
 */
public abstract class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type codes are private; subclasses see them only as the type argument of their create
     * hooks.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Object header;
    private Object footer;
    /**
     * Held by reference and must not be null, since getItemCount calls size on it.
     */
    private List<?> items = new ArrayList<>();

    /**
     * Changes no row by itself; the caller must notify the adapter, because adding or removing a
     * header shifts every later position by one.
     */
    public void setHeader(Object header){
        this.header = header;
    }

    public Object getHeader(){
        return header;
    }

    public void setFooter(Object footer){
        this.footer = footer;
    }

    public Object getFooter(){
        return footer;
    }

    public void setItems(List<?> items){
        this.items = items;
    }

    /**
     * Takes an index into the item list, not an adapter position; with a header, adapter position
     * 1 is item 0.
     */
    public Object getItem(int position){
        return items.get(position);
    }

    private int headerCount(){
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount(){
        // Example: header set, three items and footer set give 1 + 3 + 1 = 5 rows.
        return headerCount() + items.size() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position){
        if (position < headerCount()){
            return TYPE_HEADER;
        }
        // In that example positions 1 to 3 map to items 0 to 2 and position 4 falls to the footer;
        // a null footer is left out of the count, so this branch is then never asked for it.
        return position - headerCount() < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int type){
        if (type == TYPE_HEADER){
            return onCreateHeaderViewHolder(parent,type);
        }
        return type == TYPE_ITEM ? onCreateItemViewHolder(parent,type) : onCreateFooterViewHolder(parent,type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        int type = getItemViewType(position);
        if (type == TYPE_HEADER){
            onBindHeaderViewHolder(holder,position);
        }else if (type == TYPE_ITEM){
            // Items are bound by list index, while the header and footer hooks get the raw adapter
            // position, e.g. 4 for the footer above.
            onBindItemViewHolder(holder,position - headerCount());
        }else {
            onBindFooterViewHolder(holder,position);
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent,int type);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,int type);

    protected abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent,int type);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,int position);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder,int position);

    protected abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder,int position);
}
