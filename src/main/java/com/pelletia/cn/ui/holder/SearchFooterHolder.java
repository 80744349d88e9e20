/*
 * Shows a search screen's footer of hot-search terms as a row of tags. A tapped tag is reported to
 * the listener with the flag true. The adapter and the click handler are rebuilt on every bind.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.listener.ISearchListener;
import com.pelletia.cn.ui.adapter.SearchItemAdapter;
import com.pelletia.cn.view.flowlayout.FlowTagLayout;
import com.pelletia.cn.view.flowlayout.OnTagClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索界面中recyclerview的footer的holder
 */

public class SearchFooterHolder extends BaseViewHolder {

    @BindView(R.id.flow_search_hot)//热搜
    public FlowTagLayout searchHotFlow;

    public SearchFooterHolder(View itemView) {
        super(itemView);
    }

    public void fillData(final String[] data, final ISearchListener listener) {

        // Arrays.asList gives a fixed-size list view backed by the array, so the adapter and the
        // click handler see the same order of terms.
        final List<String> newList = Arrays.asList(data);
        final SearchItemAdapter searchItemAdapter = new SearchItemAdapter(newList, 1);
        searchHotFlow.setAdapter(searchItemAdapter);
        searchItemAdapter.notifyDataSetChanged();
        searchHotFlow.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // position indexes the original array directly. This relies on the adapter's list
                // having the same order as data.
                listener.onItemClickListener(data[position], true);
            }
        });

    }
}
