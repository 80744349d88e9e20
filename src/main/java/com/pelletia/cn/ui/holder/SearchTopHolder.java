/*
 * Shows the search screen's header of recent searches as tags, with a clear control. A tapped tag
 * is reported with the flag false, which sets it apart from footer taps that pass true. Clearing
 * is left entirely to the listener. The adapter and both click handlers are rebuilt on every bind.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.listener.ISearchListener;
import com.pelletia.cn.ui.adapter.SearchItemAdapter;
import com.pelletia.cn.view.flowlayout.FlowTagLayout;
import com.pelletia.cn.view.flowlayout.OnTagClickListener;

import java.util.List;

/**
 * 搜索界面中recyclerview的header的holder
 */

public class SearchTopHolder extends BaseViewHolder {

    @BindView(R.id.layout_search_top)//父布局
    public LinearLayout searchTopLayout;

    @BindView(R.id.txt_search_clear)//清除
    public TextView searchClearTxt;

    @BindView(R.id.flow_search_new)//最新搜索记录
    public FlowTagLayout searchNewFlow;

    public SearchTopHolder(View itemView) {
        super(itemView);
    }

    public void fillData(final List<String> data, final ISearchListener listener) {

        // The header is made visible on every bind; nothing in this holder hides it again.
        searchTopLayout.setVisibility(View.VISIBLE);
        // The same list instance backs the adapter and the click handler below, so both see its
        // current contents.
        final SearchItemAdapter searchItemAdapter = new SearchItemAdapter(data, 0);
        searchNewFlow.setAdapter(searchItemAdapter);
        searchItemAdapter.notifyDataSetChanged();
        searchNewFlow.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The entry is read from the list when the tap happens, so position must still be
                // valid for the list at that moment.
                listener.onItemClickListener(data.get(position), false);
            }
        });

        searchClearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This holder does not touch data itself; the listener decides how the history is
                // cleared and redrawn.
                listener.onClearClickListener();
            }
        });
    }
}
