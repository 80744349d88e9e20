/*
 * Binds MessageObject items into MessageHolder rows from item_message; every row receives the item
 * at its position and the one listener stored here.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.MessageObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.MessageHolder;

public class MessageAdapter extends ItemListAdapter<MessageObject, MessageHolder> {

    /**
     * Null until setOnItemClickListener runs; each holder receives whatever value it has at bind
     * time.
     */
    private IRecycelrViewItemListener listener;

    public void setOnItemClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new MessageHolder(inflate(parent, R.layout.item_message));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }
}
