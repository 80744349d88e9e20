/*
 * Serves the search screen by loading the list of hot search terms and by running a company search
 * by name. Both methods build a RequestObject, encode and sign it, and send it through
 * addSubscription. The search reuses the company-list endpoint but asks only for the first 20
 * results, and no paging state is kept here.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ISearchView;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(ISearchView mvpView) {
        super(mvpView);
    }

    public void reqHotSearch() {
        RequestObject object = new RequestObject();
        object.setType("company");
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().hotSearch(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<String[]>() {
            @Override
            protected void onSuccess(String[] response) {
                mvpView.loadSearchHot(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                // Both calls report failures through the same loadFail(), so the callback alone
                // cannot tell the view which request failed.
                mvpView.loadFail(response.message);
            }
        });
    }

    public void searchLogictics(String search) {
        RequestObject object = new RequestObject();
        object.setName(search);
        // The search is fixed at page 1 with 20 results, so matches beyond the first twenty are
        // never fetched. Each search hands the view a fresh list instead of appending.
        object.setPageNo(1);
        object.setPageSize(20);
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().logisiticsList(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<LogisticsObject>>() {
            @Override
            protected void onSuccess(ArrayList<LogisticsObject> response) {
                mvpView.loadSearch(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.loadFail(response.message);
            }
        });
    }
}
