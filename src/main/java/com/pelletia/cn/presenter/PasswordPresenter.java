/*
 * Sends an already encoded data string to either the register or the login endpoint, signed with
 * MD5 of the data plus a fixed suffix. Both paths end the same way. On success the view is
 * notified and the returned user's id and info are stored on the application singleton. On failure
 * the server's message goes to the view.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ISubmitView;

public class PasswordPresenter extends BasePresenter<ISubmitView> {

    public PasswordPresenter(ISubmitView mvpView) {
        super(mvpView);
    }

    public void register(String data) {
        addSubscription(AppClient.getApiService().register(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo response) {
                // The view is told before the user id and info are stored, so code run inside its
                // onSuccess() still reads the previous values from BaseApplication.
                mvpView.onSuccess();
                BaseApplication.getInstance().setUserId(response.getUserid());
                BaseApplication.getInstance().setUserInfo(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.onFail(response.message);
            }
        });
    }

    public void login(String data) {
        addSubscription(AppClient.getApiService().login(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo response) {
                mvpView.onSuccess();
                BaseApplication.getInstance().setUserId(response.getUserid());
                BaseApplication.getInstance().setUserInfo(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.onFail(response.message);
            }
        });
    }
}
