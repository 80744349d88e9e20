/*
 * Loads the profile of the user whose id the application singleton holds, and passes it, or the
 * failure message, to the person view. The request carries only the user id, Base64-encoded and
 * signed with MD5 of the data plus a fixed suffix.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IPersonView;

public class PersonPresenter extends BasePresenter<IPersonView> {

    public PersonPresenter(IPersonView mvpView) {
        super(mvpView);
    }

    public void reqUserInfo() {
        RequestObject object = new RequestObject();
        // The id is read when the request is built, so the profile asked for matches the id stored
        // at that moment.
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().reqUserInfo(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo response) {
                mvpView.loadSuccess(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.loadFail(response.message);
            }
        });
    }
}
