/*
 * Lists logistics companies with two filters, transport qualification and star level, and reloads
 * the list whenever a filter changes. LogisticsPresenter serves the list through loadData and
 * loadFail, while a separate DictionaryPresenter supplies the filter choices through loadSuccess.
 * Choices come from a SharedPreferences cache when one exists and are kept as parallel name and id
 * lists, so a popup row position picks both the label and the id. aptId and starId hold the
 * current filters and are passed to every list request: first load, refresh, load-more, popup pick
 * and clear.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.bga.BGANormalRefreshViewHolder;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.DictionaryObject;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.presenter.DictionaryPresenter;
import com.pelletia.cn.presenter.LogisticsPresenter;
import com.pelletia.cn.ui.actiivty.logistics.LogisticsDetailActivity;
import com.pelletia.cn.ui.actiivty.logistics.SearchActivity;
import com.pelletia.cn.ui.adapter.LogisticsAdapter;
import com.pelletia.cn.ui.adapter.PopAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IDictionaryView;
import com.pelletia.cn.view.ILogisticsView;

import java.util.ArrayList;

public class LogicticsActivity extends BaseMvpActivity<LogisticsPresenter> implements ILogisticsView, IDictionaryView {
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_logisitcs)
    public RecyclerView logisitcsList;
    @BindView(R.id.txt_logistics_aptitude)
    public TextView logisticsAptiTxt;
    @BindView(R.id.txt_logistics_level)
    public TextView logisticsLevelTxt;

    private LogisticsAdapter logisticsAdapter;
    /**
     * Second presenter, used only for the filter dictionaries; mvpPresenter handles the company
     * list.
     */
    private DictionaryPresenter presenter;
    /**
     * apiData and apiIds are parallel, so index i of one names the id at index i of the other;
     * starData and starIds work the same way.
     */
    private ArrayList<String> apiData = new ArrayList<>();
    private ArrayList<String> apiIds = new ArrayList<>();
    private ArrayList<String> starData = new ArrayList<>();
    private ArrayList<String> starIds = new ArrayList<>();

    /**
     * An empty string means no filter on that field.
     */
    private String aptId = "", starId = "";

    @Override
    protected LogisticsPresenter createPresenter() {
        mvpPresenter =new LogisticsPresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fragment_logistics);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        presenter = new DictionaryPresenter(this);
        logisitcsList.setLayoutManager(new LinearLayoutManager(this));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mvpPresenter.reqLogisticsData(aptId, starId);
                // A refresh starts again from the first page, so load-more is re-enabled.
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Once the presenter reports no more pages, load-more is disabled until the next
                // refresh.
                if (mvpPresenter.isMore()) {
                    mvpPresenter.reqMoreData(aptId, starId);
                } else {
                    bga.forbidLoadMore();
                }
                return true;
            }
        });

        logisticsAdapter = new LogisticsAdapter();
        logisitcsList.setAdapter(logisticsAdapter);
        logisticsAdapter.setOnClickListener(new IRecycelrViewItemListener() {
            @Override
            public void onItemClickListener(Object object) {
                LogisticsObject l = (LogisticsObject) object;
                Bundle b = new Bundle();
                b.putString("id", l.getCompanyid());
                // The detail screen receives the company id plus a "list" marker for where it was
                // opened from.
                b.putString("type", "list");
                readyGo(LogisticsDetailActivity.class, b);
            }
        });

        // Each call pairs the dictionary id asked of the server with a cache key. loadSuccess
        // switches on that same key, so it must be "trandquali" or "star" for the entries to be
        // stored.
        getLogisticsType("transportQualificationType", "trandquali");
        getLogisticsType("star", "star");

        // Offline, the list is not requested and only a toast is shown; the filters can still load
        // from the cache.
        if (NetworkUtil.isConnected(this)) {
            mvpPresenter.reqLogisticsData(aptId, starId);
            showLoading();
        } else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }
    }

    /**
     * Uses the cached JSON under sp_key if present and hands it straight to loadSuccess; otherwise
     * it asks DictionaryPresenter, passing the key along.
     */
    private void getLogisticsType(String dictId, String sp_key) {
        String json = SharePrefUtil.getString(this, sp_key, "");
        if (CommonUtil.isEmpty(json)) {
            presenter.getDictionary(dictId, sp_key);
        } else {
            ArrayList<DictionaryObject> object = (ArrayList<DictionaryObject>) GsonTools.changeGsonToList(json, DictionaryObject.class);
            loadSuccess(object, sp_key);
        }
    }

    @OnClick({R.id.img_logistics_search, R.id.layout_logistics_aptitude, R.id.layout_logistics_level, R.id.txt_logistics_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_logistics_search:
                readyGo(SearchActivity.class);
                break;
            case R.id.layout_logistics_aptitude:
                // With no choices loaded yet, the tap does nothing.
                if (apiData.size() != 0) {
                    showPopWindow(view, apiData, "0");
                }
                break;
            case R.id.layout_logistics_level:
                if (starData.size() != 0) {
                    showPopWindow(view, starData, "1");
                }
                break;
            case R.id.txt_logistics_clear:
                // Restores the two default labels shown before any pick, then reloads with both
                // filters cleared.
                logisticsAptiTxt.setText("资质");
                logisticsLevelTxt.setText("星级");
                aptId = starId = "";
                mvpPresenter.reqLogisticsData(aptId, starId);
                showDialogLoading();
                break;
        }
    }

    private void showPopWindow(View view, final ArrayList<String> data, final String type) {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_logistics_pop, null);
        ListView listPop = (ListView) v.findViewById(R.id.list_pop);
        listPop.setAdapter(new PopAdapter(data));

        // The popup spans the screen width and is placed directly below the tapped row.
        final PopupWindow popupWindow = new PopupWindow(v, getmScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Setting a background lets the focusable popup close on an outside touch or a back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);

        listPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "0" marks the qualification popup; any other type is treated as star level.
                if (type.equals("0")) {
                    logisticsAptiTxt.setText(data.get(position));
                    // position indexes the id list in step with the name list, so picking row 2 of
                    // apiData uses apiIds.get(2).
                    aptId = apiIds.get(position);
                } else {
                    logisticsLevelTxt.setText(data.get(position));
                    starId = starIds.get(position);
                }
                // The other filter keeps its current id, so the two filters combine.
                mvpPresenter.reqLogisticsData(aptId, starId);
                showDialogLoading();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @Override
    public void loadFail(String msg) {
        // Clears every indicator, since a failure may follow the first load, a dialog-backed
        // filter request, a refresh or a load-more.
        CommonUtil.toast(msg);
        hideLoading();
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadSuccess(ArrayList<DictionaryObject> response, String key) {
        // the first dictionary entry is not offered as a choice
        for (int i = 1; i < response.size(); i++) {
            // With four entries in the response, indices 1 to 3 are added, giving three choices.
            DictionaryObject dict = response.get(i);
            String name = dict.getName();
            String dictId = dict.getDictionaryid();
            // Any other key is ignored.
            switch (key) {
                case "trandquali":
                    apiData.add(name);
                    apiIds.add(dictId);
                    break;
                case "star":
                    starData.add(name);
                    starIds.add(dictId);
                    break;
            }
        }
    }

    @Override
    public void loadData(ArrayList<LogisticsObject> response) {
        // An empty result shows the empty view in bga; otherwise the loading view is hidden.
        if (response.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        // Items are replaced with the response. The dialog and both pull states are then ended,
        // whichever request produced the result.
        logisticsAdapter.setItems(response);
        logisticsAdapter.notifyDataSetChanged();
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();
    }
}
