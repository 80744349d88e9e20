/*
 * Loads one company's detail and sends an operation on that company for the current user. Each
 * method builds a RequestObject, Base64-encodes it through CommonUtil and signs the encoded string
 * with MD5 of it plus a fixed suffix. It then hands the call to addSubscription with a callback
 * that reports to the view. Failures from either call reach the same loadFail() on the view.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.LogisticsDetailObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ILogisticsDetailView;

public class LogisticsDetailPresenter extends BasePresenter<ILogisticsDetailView> {

    public LogisticsDetailPresenter(ILogisticsDetailView mvpView) {
        super(mvpView);
    }

    public void reqDetail(String id) {
        RequestObject object = new RequestObject();
        object.setCompanyid(id);
        // The user id is read from the application singleton when the request is built, so it
        // matches the id stored at that moment.
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().logisiticsDetail(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<LogisticsDetailObject>() {
            @Override
            protected void onSuccess(LogisticsDetailObject response) {
                mvpView.loadData(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.loadFail(response.message);
            }
        });
    }

    /**
     * The operate string is sent as the request type and passed back to the view's onSuccess, so
     * the view can tell which operation finished.
     */
    public void operate(String id, final String operate) {
        RequestObject object = new RequestObject();
        object.setCompanyid(id);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        object.setType(operate);
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().operateLoc(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<LogisticsDetailObject>() {
            @Override
            protected void onSuccess(LogisticsDetailObject response) {
                mvpView.onSuccess(operate);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.loadFail(response.message);
            }
        });
    }
}
