package com.pelletia.cn.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.MessageObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.holder.MessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

    private List<MessageObject> items = new ArrayList<>();
    private IRecycelrViewItemListener listener;

    public void setItems(List<MessageObject> items){
        this.items = items;
    }

    public void setOnItemClickListener(IRecycelrViewItemListener listener){
        this.listener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position){
        holder.fillData(items.get(position), listener);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }
}
