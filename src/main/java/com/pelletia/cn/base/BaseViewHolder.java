/*
 * RecyclerView holder that keeps its item view's context and binds subclass ButterKnife fields to
 * that item view on construction.
 */
package com.pelletia.cn.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }
}
