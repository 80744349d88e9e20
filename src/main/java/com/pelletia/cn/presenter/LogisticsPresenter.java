/*
 * Pages through the company list, optionally filtered by qualification type and star, and keeps
 * every page loaded so far in one list. reqLogisticsData resets to page 1 and reqMoreData moves to
 * the next page. Both go through reqData, which builds and encodes the request, and then through
 * the private addSubscription overload, which signs and sends it. The callbacks read the shared
 * pageNo field to decide whether to clear the list and whether more pages remain.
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
import com.pelletia.cn.view.ILogisticsView;

import java.util.ArrayList;

public class LogisticsPresenter extends BasePresenter<ILogisticsView> {

    private ArrayList<LogisticsObject> logisticsObjects = new ArrayList<>();

    private int PAGESIZE = 20;
    private int pageNo;//当前页数
    private boolean isMore = false;

    public boolean isMore() {
        return isMore;
    }

    public LogisticsPresenter(ILogisticsView mvpView) {
        super(mvpView);
    }

    /**
     * The callbacks read the pageNo field when the reply arrives, not the page this request asked
     * for, so a reply should come back before pageNo changes again.
     */
    private void addSubscription(String data) {
        addSubscription(AppClient.getApiService().logisiticsList(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<LogisticsObject>>() {
            @Override
            protected void onSuccess(ArrayList<LogisticsObject> response) {
                if (pageNo == 1) {
                    logisticsObjects.clear();
                }
                logisticsObjects.addAll(response);
                mvpView.loadData(logisticsObjects);
                // With PAGESIZE 20, page 2 leaving 40 items sets isMore true, while 35 items sets
                // it false.
                isMore = pageNo * PAGESIZE == logisticsObjects.size();
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                // Undoes the reqMoreData increment so that the next reqMoreData asks for the same
                // page. Page 1 is never decremented.
                if (pageNo > 1) pageNo--;
                mvpView.loadFail(response.message);
            }
        });
    }

    public void reqLogisticsData(String aptId, String starId) {
        pageNo = 1;
        reqData(pageNo, aptId, starId);
    }

    private void reqData(int pageNo, String aptId, String starId) {
        RequestObject object = new RequestObject();
        object.setPageNo(pageNo);
        object.setPageSize(PAGESIZE);
        if (!CommonUtil.isEmpty(aptId)) {
            object.setTransportQualificationType(aptId);
        }
        if (!CommonUtil.isEmpty(starId)) {
            object.setStar(starId);
        }
        String data = CommonUtil.getBase64(object);
        addSubscription(data);
    }

    public void reqMoreData(String atpId, String starId) {
        pageNo++;
        reqData(pageNo, atpId, starId);
    }

}
