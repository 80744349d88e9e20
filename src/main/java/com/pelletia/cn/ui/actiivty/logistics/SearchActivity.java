/*
 * Runs the logistics search screen. On start it reads the saved history string stored under
 * "search", shows it as the adapter header, and asks the presenter for hot terms, which arrive in
 * loadSearchHot as the footer. A search can start from the search text or from a tapped header or
 * footer entry. It records the term through addSearch, calls searchLogictics, and its results
 * replace header and footer in loadSearch. Tapping a result opens LogisticsDetailActivity with
 * that company's id. History lives in two forms: searchHis is the persisted joined string and
 * searchHisData is its parsed list.
 */
package com.pelletia.cn.ui.actiivty.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.listener.ISearchListener;
import com.pelletia.cn.presenter.SearchPresenter;
import com.pelletia.cn.ui.adapter.SearchAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.ISearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements ISearchView
{
    @BindView(R.id.list_search)
    public RecyclerView searchList;

    @BindView(R.id.edt_search)
    public EditText serachEdt;
    /**
     * Always equal to the value saved under "search" once addSearch has run, since addSearch
     * rewrites both together.
     */
    private String searchHis;
    /**
     * Rebuilt from searchHis on each addSearch, so edits made to it elsewhere do not carry over.
     */
    private List<String> searchHisData;
    public SearchAdapter adapter;

    @Override
    protected SearchPresenter createPresenter()
    {
        return mvpPresenter = new SearchPresenter(this);
    }

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState)
    {
        searchList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter();
        searchList.setAdapter(adapter);
        // The "" default marks a first run, and loadSearchNew then shows no header.
        searchHis = SharePrefUtil.getString(this, "search", "");
        loadSearchNew(searchHis);
    }

    @Override
    protected void setListener()
    {
        adapter.setSearchClickListener(new ISearchListener()
        {
            @Override
            public void onClearClickListener()
            {
                // Only the adapter header is cleared; preferences and searchHis keep the history,
                // so the next addSearch or launch brings it back.
                adapter.setHeader(null);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClickListener(Object object, boolean isAdd)
            {
                String search = (String) object;
                serachEdt.setText(search);
                // The term enters history only when isAdd is true, but the search runs either way,
                // and this path does no connectivity check.
                if (isAdd)
                    addSearch(search);
                mvpPresenter.searchLogictics(search);
                showLoading();
            }
        });
        adapter.setOnItemClickListener(new IRecycelrViewItemListener()
        {
            @Override
            public void onItemClickListener(Object object)
            {
                // Result items are LogisticsObject, and only their company id is passed on.
                LogisticsObject logisticsObject = (LogisticsObject) object;
                Bundle bundle = new Bundle();
                bundle.putString("id", logisticsObject.getCompanyid());
                readyGo(LogisticsDetailActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.img_search_back,
            R.id.txt_search})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_search_back:
                finish();
                break;
            case R.id.txt_search:
                String search = serachEdt.getText().toString();
                if (CommonUtil.isEmpty(search))
                {
                    CommonUtil.toast("搜索内容不能为空");
                    break;
                }
                // History is written before the network check, so an offline search still enters
                // history.
                addSearch(search);
                if (NetworkUtil.isConnected(this))
                {
                    mvpPresenter.searchLogictics(search);
                    showLoading();
                } else
                    CommonUtil.toast(getString(R.string.net_error_header));
                break;
        }
    }

    /**
     * Example: with history [x, y], searching y gives [y, x, y], and the dedupe keeps first
     * occurrences, so [y, x] is saved. On empty history the list is just the parsed term.
     */
    private void addSearch(String search)
    {
        if (CommonUtil.isEmpty(searchHis))
        {
            searchHis = search;
            searchHisData = CommonUtil.stringToList(searchHis);
        } else
        {
            searchHisData = CommonUtil.stringToList(searchHis);
            // The new term goes in at index 0, because the dedupe below keeps the first
            // occurrence, so a repeated term moves to the front.
            searchHisData.add(0, search);
        }

        // drop duplicates, keeping the newest position
        List<String> data = new ArrayList<>();
        for (int i = 0; i < searchHisData.size(); i++)
        {
            if (!data.contains(searchHisData.get(i)))
                data.add(searchHisData.get(i));
        }

        String dataStr = CommonUtil.listToString(data);
        SharePrefUtil.saveString(this, "search", dataStr);
        // Keeps searchHis in step with storage, so the next call builds on the deduplicated list.
        searchHis = dataStr;
        adapter.setHeader(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadSearchNew(String data)
    {
        if (CommonUtil.isEmpty(data))
        {
            adapter.setHeader(null);
        } else
        {
            searchHisData = CommonUtil.stringToList(data);
            adapter.setHeader(searchHisData);
        }
        adapter.notifyDataSetChanged();
        // Loading is shown here and hidden by loadSearchHot or loadFail.
        mvpPresenter.reqHotSearch();
        showLoading();
    }

    @Override
    public void loadSearchHot(String[] data)
    {
        hideLoading();
        adapter.setFooter(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg)
    {
        hideLoading();
        CommonUtil.toast(msg);
    }

    @Override
    public void loadSearch(ArrayList<LogisticsObject> response)
    {
        // An empty result shows the empty view in place of just hiding the loading state.
        if (response.size() == 0)
            showEmptyView();
        else
            hideLoading();
        // Header and footer are dropped so that only result rows remain.
        adapter.setHeader(null);
        adapter.setFooter(null);
        adapter.setItems(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView()
    {
        // The loading and empty views are placed over the result list.
        return searchList;
    }
}
