/*
 * Backs the vehicle management screen: it loads the current user's car list, deletes a car by id
 * and places an order for a car, passing the results to an ICarManageView. Each request puts the
 * current user id into an entity, Base64-encodes it, signs it as MD5 of that string plus a fixed
 * suffix and subscribes through addSubscription. reqData resets the page counter to 1 and
 * reqMoreData advances it, and both go through the private reqData. Failures from all three
 * requests are reported through loadFail.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ICarManageView;

import java.util.ArrayList;

public class CarManagePresenter extends BasePresenter<ICarManageView> {

    /**
     * Page counter; reqData() sets it to 1 and reqMoreData() increments it.
     */
    private int pageNo;
    private int PAGESIZE = 10;
    /**
     * Value returned by isMore(); it starts as false.
     */
    private boolean isMore = false;

    public CarManagePresenter(ICarManageView mvpView) {
        super(mvpView);
    }

    public void reqData() {
        pageNo = 1;
        reqData(pageNo);
    }


    /**
     * Shared by the first-page and next-page entry points; the car list reaches loadData exactly
     * as the server returned it.
     */
    private void reqData(int pageNo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserid(BaseApplication.getInstance().getUserId_2());
        String baseInfo = CommonUtil.getBase64(userInfo);
        String signInfo = MD5.MD5(baseInfo + "logistics");
        addSubscription(AppClient.getApiService().carList(baseInfo, signInfo), new SubscriberCallBack<ArrayList<CarObject>>() {
            @Override
            protected void onSuccess(ArrayList<CarObject> carObjectArrayList) {
                mvpView.loadData(carObjectArrayList);
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                super.onFailure(resultResponse);
                mvpView.loadFail(resultResponse.message);
            }
        });
    }

    public boolean isMore() {
        return isMore;
    }

    public void reqMoreData() {
        // The counter is incremented before the request, so the first call after reqData() passes
        // 2.
        pageNo++;
        reqData(pageNo);
    }


    /**
     * carid is final so the success callback can hand the same id to deleteSuccess, which lets the
     * view remove that car locally.
     */
    public void deleteCar(final String carid){
        CarObject object = new CarObject();
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        object.setCarid(carid);
        final String baseStr = CommonUtil.getBase64(object);
        String signStr = MD5.MD5(baseStr + "logistics");
        addSubscription(AppClient.getApiService().deleteCar(baseStr,signStr), new SubscriberCallBack() {
            @Override
            protected void onSuccess(Object o) {
              mvpView.deleteSuccess(carid);
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                super.onFailure(resultResponse);
                mvpView.loadFail(resultResponse.message);
            }
        });
    }


    /**
     * Uses the same payload as deleteCar, the user id plus the car id, but sends it to the order
     * endpoint; orderSuccess receives no data.
     */
    public void order(String carId){
        CarObject object = new CarObject();
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        object.setCarid(carId);
        String baseStr = CommonUtil.getBase64(object);
        String signStr = MD5.MD5(baseStr + "logistics");
        addSubscription(AppClient.getApiService().order(baseStr,signStr), new SubscriberCallBack() {
            @Override
            protected void onSuccess(Object o) {
                mvpView.orderSuccess();
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                super.onFailure(resultResponse);
                mvpView.loadFail(resultResponse.message);
            }
        });
    }
}
