/*
 * Shows a pull-to-refresh list of logistics companies that can be filtered by qualification and by
 * star level, both taken from dictionary data. On first visibility it wires the refresh layout to
 * LogisticsPresenter, loads both sets of filter options from shared preferences or through
 * DictionaryPresenter, and then requests the first page. The selected filter ids, aptId and
 * starId, are shared by refresh, load-more, the popup pick and the clear action, so every request
 * carries whatever filters are chosen at that moment. Results come back through loadData,
 * loadSuccess and loadFail, which close the loading indicators.
 */
package com.pelletia.cn.ui.fragment;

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
import com.pelletia.cn.base.BaseMvpFragment;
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

/**
 * 物流界面
 */
public class LogisticsFragment extends BaseMvpFragment<LogisticsPresenter> implements ILogisticsView, IDictionaryView {

    @BindView(R.id.list_logisitcs)
    public RecyclerView logisitcsList;
    @BindView(R.id.txt_logistics_aptitude)
    public TextView logisticsAptiTxt;
    @BindView(R.id.txt_logistics_level)
    public TextView logisticsLevelTxt;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    private LogisticsAdapter logisticsAdapter;
    private DictionaryPresenter presenter;
    /**
     * apiData and apiIds are parallel lists: a name and its dictionary id sit at the same
     * position, and the popup click relies on that to turn a tapped row into an id.
     */
    private ArrayList<String> apiData = new ArrayList<>();
    private ArrayList<String> apiIds = new ArrayList<>();
    /**
     * starData and starIds pair names and ids by position in the same way, for the star-level
     * filter.
     */
    private ArrayList<String> starData = new ArrayList<>();
    private ArrayList<String> starIds = new ArrayList<>();
    /**
     * An empty id means no filter on that criterion; the clear action resets both ids to this
     * value.
     */
    private String aptId = "";
    private String starId = "";

    @Override
    protected LogisticsPresenter createPresenter() {
        mvpPresenter = new LogisticsPresenter(this);
        return mvpPresenter;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_logistics;
    }


    @Override
    protected void processLogic() {

    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The dictionary presenter must exist before getLogisticsType runs below, because that
        // method calls it whenever no cached value is stored.
        presenter = new DictionaryPresenter(this);
        logisitcsList.setLayoutManager(new LinearLayoutManager(getContext()));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // A pull-down reloads the first page with the current filters and re-enables
                // load-more, which may have been forbidden once the previous result set ran out.
                mvpPresenter.reqLogisticsData(aptId, starId);
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // When the presenter reports no further pages, load-more is forbidden until the
                // next refresh releases it.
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
                LogisticsObject logisticsObject = (LogisticsObject) object;
                Bundle bundle = new Bundle();
                // The detail screen receives the company id under the key "id".
                bundle.putString("id", logisticsObject.getCompanyid());
                readyGo(LogisticsDetailActivity.class, bundle);
            }
        });
        // The second argument is both the shared-preferences cache key and the label loadSuccess
        // switches on to choose which pair of lists to fill.
        getLogisticsType("transportQualificationType", "trandquali");
        getLogisticsType("star", "star");

        // When offline, only a toast is shown and nothing is requested until the user pulls to
        // refresh.
        if (NetworkUtil.isConnected(getContext())) {
            mvpPresenter.reqLogisticsData(aptId, starId);
            showLoading();
        } else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }

    }


    /**
     * 获取资质或者星级数据
     */
    private void getLogisticsType(String type, String key) {
        // The cached value is a JSON list of dictionary entries; an empty string means nothing is
        // cached yet, so the data is fetched instead.
        String logisticType = SharePrefUtil.getString(getContext(), key, "");
        if (CommonUtil.isEmpty(logisticType)) {

            presenter.getDictionary(type, key);
        } else {
            // The cached path hands the parsed list to loadSuccess directly, so cached and fetched
            // options are filled by the same code.
            ArrayList<DictionaryObject> object = (ArrayList) GsonTools.changeGsonToList(logisticType, DictionaryObject.class);
            loadSuccess(object, key);
        }
    }


    @OnClick({R.id.img_logistics_search, R.id.layout_logistics_aptitude, R.id.layout_logistics_level, R.id.txt_logistics_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_logistics_search:
                readyGo(SearchActivity.class);
                break;
            case R.id.layout_logistics_aptitude:
                // The popup opens only after the options have loaded, so a tap before then does
                // nothing.
                if (apiData.size() != 0)
                    showPopWindow(view, apiData, "0");
                break;
            case R.id.layout_logistics_level:
                if (starData.size() != 0)
                    showPopWindow(view, starData, "1");
                break;
            // Clearing restores the default labels, empties both ids and reloads the unfiltered
            // list.
            case R.id.txt_logistics_clear:
                logisticsAptiTxt.setText("资质");
                logisticsLevelTxt.setText("星级");
                aptId = "";
                starId = "";
                mvpPresenter.reqLogisticsData(aptId, starId);
                showDialogLoading();
                break;
        }
    }


    /**
     * 显示弹窗
     */
    private void showPopWindow(View view, final ArrayList<String> data, final String type) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.activity_logistics_pop, null);
        ListView listPop = (ListView) popView.findViewById(R.id.list_pop);
        PopAdapter popAdapter = new PopAdapter(data);
        listPop.setAdapter(popAdapter);
        // The popup spans the screen width, is focusable so it takes input, and drops down right
        // below the tapped filter bar.
        final PopupWindow popupWindow = new PopupWindow(popView, getmScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);

        listPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "0" stands for qualification and any other value for star level; the tapped
                // position indexes both the name list and its id list, so picking the third row
                // sets aptId to apiIds.get(2).
                if (type.equals("0")) {
                    logisticsAptiTxt.setText(data.get(position));
                    aptId = apiIds.get(position);
                } else {
                    logisticsLevelTxt.setText(data.get(position));
                    starId = starIds.get(position);
                }
                // Each pick reloads with both current ids, so a new qualification choice keeps any
                // star filter already chosen.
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
        // Every indicator is closed on failure, so neither the loading view nor the dialog nor the
        // refresh animation is left running.
        CommonUtil.toast(msg);
        hideLoading();
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadSuccess(ArrayList<DictionaryObject> response, String key) {

        // The loop starts at index 1, so the first dictionary entry is never added: a response of
        // four entries adds three names and three ids. Entries are appended to the existing lists.
        for (int i = 1; i < response.size(); i++) {
            DictionaryObject object = response.get(i);
            String name = object.getName();
            String id = object.getDictionaryid();
            switch (key) {
                case "trandquali":
                    apiData.add(name);
                    apiIds.add(id);
                    break;
                case "star":
                    starData.add(name);
                    starIds.add(id);
                    break;
            }
        }
    }

    @Override
    public void loadData(ArrayList<LogisticsObject> response) {
        // Even an empty result is passed to the adapter, so rows from an earlier query are cleared
        // while the empty view shows.
        if (response.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        logisticsAdapter.setItems(response);
        logisticsAdapter.notifyDataSetChanged();
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();

    }
}
