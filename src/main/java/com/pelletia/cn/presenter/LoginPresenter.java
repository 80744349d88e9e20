/*
 * Asks the server whether the account in an already encoded data string is registered, and tells
 * the login view which way it went. The request is signed with MD5 of the data plus a fixed
 * suffix.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView mvpView) {
        super(mvpView);
    }

    public void checkRegister(String data) {
        addSubscription(AppClient.getApiService().checkRegister(data, MD5.MD5(data + "logistics")), new SubscriberCallBack() {
            @Override
            protected void onSuccess(Object response) {
                mvpView.registered();
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                // Only a failure whose result is 201 goes to unregister(). Any other failure
                // passes the server's message to onFail().
                if (response.result == 201) {
                    mvpView.unregister();
                } else {
                    mvpView.onFail(response.message);
                }
            }
        });
    }
}
