/*
 * Pages through the report list ten at a time and keeps every page loaded so far in one list shown
 * by the view. reqReportData restarts at page 1 and reqMoreData moves on. Both go through reqData,
 * which encodes, signs and sends a request that carries only paging fields.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IReportView;

import java.util.ArrayList;

public class ReportPresenter extends BasePresenter<IReportView> {

    private ArrayList<ReportObject> reportObjects = new ArrayList<>();

    private int PAGESIZE = 10;
    private int pageNo;//当前页数
    private boolean isMore = false;

    public ReportPresenter(IReportView mvpView) {
        super(mvpView);
    }

    public void reqReportData() {
        pageNo = 1;
        reqData(pageNo);
    }

    private void reqData(int pageNo) {
        RequestObject object = new RequestObject();
        object.setPageNo(pageNo);
        object.setPageSize(PAGESIZE);
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().reportList(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<ReportObject>>() {
            @Override
            protected void onSuccess(ArrayList<ReportObject> response) {
                // Page 1 replaces the list and later pages append. The test uses the reqData
                // parameter that the callback captured.
                if (pageNo == 1) {
                    reportObjects.clear();
                }
                reportObjects.addAll(response);
                mvpView.loadData(reportObjects);
                // For example, a second page of 7 leaves 17 items instead of 20, so isMore turns
                // false.
                isMore = pageNo * PAGESIZE == reportObjects.size();
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                // Undoes the reqMoreData increment so the next call asks for this page again.
                if (pageNo > 1) ReportPresenter.this.pageNo--;
                mvpView.loadFail(response.message);
            }
        });
    }

    public boolean isMore() {
        return isMore;
    }

    public void reqMoreData() {
        pageNo++;
        reqData(pageNo);
    }
}
