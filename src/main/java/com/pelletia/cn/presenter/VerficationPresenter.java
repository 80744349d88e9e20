/*
 * Runs the three phone-verification requests for an IVerficationView: sending an SMS code,
 * checking a code, and changing the bound phone. Each method builds an API call through AppClient
 * and registers it with addSubscription, paired with a SubscriberCallBack that routes success and
 * failure back to the view. On failure, the base onFailure always runs before the view callback
 * gets the server's message.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.LoginObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IVerficationView;

/**
 * Takes its view in the constructor, and the callbacks reach it through mvpView.
 */
public class VerficationPresenter extends BasePresenter<IVerficationView>{

    public VerficationPresenter(IVerficationView mvpView) {
        super(mvpView);
    }

    /**
     * 获取短信code
     * @param data
     */
    public void sendSms(String data){
        // The second argument is the MD5 of the data with "logistics" appended. All three
        // requests build it the same way, so change them together.
        addSubscription(AppClient.getApiService().sendSms(data, MD5.MD5(data + "logistics")),
                new SubscriberCallBack<LoginObject>() {
                    @Override
                    protected void onSuccess(LoginObject response) {
                        // Only sendSms hands the parsed LoginObject to the view; the other two
                        // requests ignore the response body.
                        mvpView.onSuccess(response);
                    }

                    @Override
                    protected void onFailure(ResultResponse response) {
                        // The base handling runs first, then the view receives response.message
                        // for display.
                        super.onFailure(response);
                        mvpView.onFail(response.message);
                    }
                });
    }

    /**
     * 校验code是否正确
     * @param data
     */
    public void checkSmscode(String data){
        addSubscription(AppClient.getApiService().checkSmscode(data, MD5.MD5(data + "logistics")),
                new SubscriberCallBack<LoginObject>() {
                    @Override
                    protected void onSuccess(LoginObject response) {
                        // A matching code is reported through checkSuccess, not onSuccess, so the
                        // view can tell it apart from the SMS-sent result.
                        mvpView.checkSuccess();
                    }

                    @Override
                    protected void onFailure(ResultResponse response) {
                        super.onFailure(response);
                        mvpView.checkFail(response.message);
                    }
                });
    }

    /**
     * 修改绑定手机
     * @param data
     */
    public void changePhone(String data){
        addSubscription(AppClient.getApiService().changePhone(data, MD5.MD5(data + "logistics")),
                new SubscriberCallBack<LoginObject>() {
                    @Override
                    protected void onSuccess(LoginObject response) {
                         // Success here uses the no-argument onSuccess overload, while sendSms
                         // uses the one that takes a LoginObject.
                         mvpView.onSuccess();
                    }

                    @Override
                    protected void onFailure(ResultResponse response) {
                        super.onFailure(response);
                        // Failure is reported through checkFail, the same view method that
                        // checkSmscode uses.
                        mvpView.checkFail(response.message);
                    }
                });
    }

}
