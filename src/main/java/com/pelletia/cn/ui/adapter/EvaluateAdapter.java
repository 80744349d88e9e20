/*
 * Lists EvaluateObject items, one EvaluateHolder per row inflated from item_evaluate; rows get
 * only their item and no listener, so this adapter wires no taps itself.
 */
package com.pelletia.cn.ui.adapter;

import android.view.ViewGroup;

import com.pelletia.cn.R;
import com.pelletia.cn.entity.EvaluateObject;
import com.pelletia.cn.ui.holder.EvaluateHolder;

public class EvaluateAdapter extends ItemListAdapter<EvaluateObject, EvaluateHolder> {

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new EvaluateHolder(inflate(parent, R.layout.item_evaluate));
    }

    @Override
    public void onBindViewHolder(EvaluateHolder holder, int position){
        holder.fillData(items.get(position));
    }
}
