/*
 * Shows a list of strings as styled tags in an AdapterView, and the type given at construction
 * picks one colour scheme for every row. Rows are inflated once and cached through a SearchHolder
 * tag; after that only their text is rebound.
 */
package com.pelletia.cn.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.cn.R;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends BaseAdapter{

    /**
     * The constructor replaces this empty list with the caller's own list, so later changes to
     * that list show after notifyDataSetChanged.
     */
    public List<String> data = new ArrayList<>();
    public int type;

    public SearchItemAdapter(List<String>data,int type){
        this.data = data;
        this.type = type;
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
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        SearchHolder searchHolder;
        if (null == convertView){
            searchHolder = new SearchHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search,null);
            searchHolder.searchTxt = (TextView)convertView.findViewById(R.id.txt_search);
            // The style is set only when a view is created, so a reused view keeps the style it
            // was created with, which matches only while type is unchanged. Type 0 gives grey text
            // on a grey background, and any other value gives red.
            if (type == 0){
                searchHolder.searchTxt.setTextColor(Color.GRAY);
                searchHolder.searchTxt.setBackgroundResource(R.drawable.bg_cornor_gray);
            }else {
                searchHolder.searchTxt.setTextColor(Color.RED);
                searchHolder.searchTxt.setBackgroundResource(R.drawable.bg_cornor_red);
            }

            convertView.setTag(searchHolder);
        }else{
            searchHolder = (SearchHolder)convertView.getTag();
        }
        searchHolder.searchTxt.setText(data.get(position));

         return convertView;
    }

    class SearchHolder{
        TextView searchTxt;
    }
}
