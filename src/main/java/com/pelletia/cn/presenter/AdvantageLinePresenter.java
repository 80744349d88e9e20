/*
 * Drives the advantage-route screen: it loads the current user's route list, adds a route and
 * deletes one by id, passing each outcome to the IAdvantageLineView. Each request follows the same
 * steps: build an entity, Base64-encode it with CommonUtil, sign it as MD5 of that string plus a
 * fixed suffix, then pass the API call and a SubscriberCallBack to addSubscription. The view hears
 * about results only from inside those callbacks, not when the public method returns.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.AdvantageObject;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IAdvantageLineView;

import java.util.ArrayList;

public class AdvantageLinePresenter extends BasePresenter<IAdvantageLineView> {
    public AdvantageLinePresenter(IAdvantageLineView mvpView) {
        super(mvpView);
    }



    /**
     * 获取优势路线列表
     */
    public void reqLineData() {
        // The request carries only the current user id, read from the application singleton
        // through getUserId_2.
        UserInfo info = new UserInfo();
        info.setUserid(BaseApplication.getInstance().getUserId_2());
        String baseInfo = CommonUtil.getBase64(info);
        // The signature covers the encoded string, so it has to be computed from the final
        // baseInfo; a payload changed after this line would no longer match it.
        String signInfo = MD5.MD5(baseInfo + "logistics");
        addSubscription(AppClient.getApiService().advantage(baseInfo,signInfo), new SubscriberCallBack<ArrayList<AdvantageObject>>() {
            @Override
            protected void onSuccess(ArrayList<AdvantageObject> arrayList) {
                mvpView.loadData(arrayList);
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                // The base failure handling runs first, and then the view gets the server's
                // message to show.
                super.onFailure(resultResponse);
                mvpView.loadFail(resultResponse.message);
            }
        });
    }

    /**
     * 添加优势路线
     */
    public void addLine(AdvantageObject object){
        // The caller fills the whole AdvantageObject, including the user id; this method adds
        // nothing to it before encoding.
        String baseInfo = CommonUtil.getBase64(object);
        String signInfo = MD5.MD5(baseInfo + "logistics");
        addSubscription(AppClient.getApiService().addAdvantage(baseInfo,signInfo), new SubscriberCallBack<AdvantageObject>() {
            @Override
            protected void onSuccess(AdvantageObject o) {
                // The view receives the object returned by the server, not the one that was passed
                // in.
                mvpView.addSuccess(o);
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                super.onFailure(resultResponse);
                mvpView.addFail(resultResponse.message);
            }
        });
    }

    /**
     * routeid is final so the callback can echo it to deleteSuccess, which lets the view drop that
     * row without loading the list again.
     */
    public void deleteLine(final String routeid){
        AdvantageObject object = new AdvantageObject();
        object.setRouteid(routeid);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        final String baseInfo = CommonUtil.getBase64(object);
        String signInfo = MD5.MD5(baseInfo + "logistics");
        addSubscription(AppClient.getApiService().deleteAdvantage(baseInfo,signInfo), new SubscriberCallBack() {
            @Override
            protected void onSuccess(Object o) {
                mvpView.deleteSuccess(routeid);
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                super.onFailure(resultResponse);
                mvpView.addFail(resultResponse.message);
            }
        });
    }
}
