/*
 * Fetches one order's detail and sends an action on that order for the current user. Each method
 * builds a RequestObject, Base64-encodes it, signs it with MD5 of the data plus a fixed suffix and
 * passes the call to addSubscription. Results go to the view's loadSuccess or operateSuccess, and
 * any failure message goes to loadFail.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.OrderDetailObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IOrderDetailView;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    public OrderDetailPresenter(IOrderDetailView mvpView) {
        super(mvpView);
    }

    public void reqOrderDetail(String orderid, String type) {
        RequestObject object = new RequestObject();
        object.setOrderid(orderid);
        // The user id is attached only when type equals "1". A null type makes equals() throw.
        if (type.equals("1")) {
            object.setUserid(BaseApplication.getInstance().getUserId_2());
        }
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().reqOrderDetail(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<OrderDetailObject>() {
            @Override
            protected void onSuccess(OrderDetailObject response) {
                mvpView.loadSuccess(response);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.loadFail(response.message);
            }
        });
    }

    public void operate(String orderid, final String operate, String orderdetailsid) {
        RequestObject object = new RequestObject();
        object.setOrderid(orderid);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        object.setOperate(operate);
        // Only the "unloading" operation carries orderdetailsid. For any other operation that
        // argument is never read.
        if (operate.equals("unloading")) {
            object.setOrderdetailsid(orderdetailsid);
        }
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().operate(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<OrderDetailObject>() {
            @Override
            protected void onSuccess(OrderDetailObject response) {
                // The operate string is passed back so the view knows which action succeeded.
                mvpView.operateSuccess(operate);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.loadFail(response.message);
            }
        });
    }
}
