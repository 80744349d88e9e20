/*
 * Sends a vehicle form with up to three images to the server, either to add a new car or to edit
 * an existing one, and reports onSuccess or onFail to an ISubmitView. Both methods Base64-encode
 * the CarObject, sign it as MD5 of that string plus a fixed suffix, and attach the images as
 * multipart parts named driveLicenceFront, driveLicenceBack and images. The only difference is how
 * images are handled: adding builds every part from its path, while editing sends null for any
 * image whose path is empty.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ISubmitView;

import okhttp3.MultipartBody;

public class CompilrCarPresenter extends BasePresenter<ISubmitView> {

    public CompilrCarPresenter(ISubmitView mvpView) {
        super(mvpView);
    }

    /**
     * 添加车辆
     */
    public void submitCar(CarObject object, String cameraUrl1, String cameraUrl2, String url) {
        String baseStr = CommonUtil.getBase64(object);
        // Adding a car builds all three parts straight from the given paths, without checking them
        // first.
        MultipartBody.Part part1 = CommonUtil.getRequestPart(cameraUrl1, "driveLicenceFront");
        MultipartBody.Part part2 = CommonUtil.getRequestPart(cameraUrl2, "driveLicenceBack");
        MultipartBody.Part part3 = CommonUtil.getRequestPart(url, "images");
        String md5Sign = MD5.MD5(baseStr + "logistics");
        addSubscription(AppClient.getApiService().submitCar(baseStr, md5Sign, part1, part2, part3),
                new SubscriberCallBack<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        mvpView.onSuccess();
                    }

                    @Override
                    protected void onFailure(ResultResponse resultResponse) {
                        super.onFailure(resultResponse);
                        mvpView.onFail(resultResponse.message);
                    }
                });
    }


    /**
     * 编辑车辆
     */
    public void updateCar(CarObject object, String cameraUrl1, String cameraUrl2, String url) {
        String baseStr = CommonUtil.getBase64(object);
        // Each part is built only when its path is not empty; otherwise it stays null, so only
        // newly picked images are uploaded.
        MultipartBody.Part part1 = null;
        if (!CommonUtil.isEmpty(cameraUrl1)) {
            part1 = CommonUtil.getRequestPart(cameraUrl1, "driveLicenceFront");
        }
        MultipartBody.Part part2 = null;
        if (!CommonUtil.isEmpty(cameraUrl2)) {
            part2 = CommonUtil.getRequestPart(cameraUrl2, "driveLicenceBack");
        }

        MultipartBody.Part part3 = null;
        if (!CommonUtil.isEmpty(url)) {
            part3 = CommonUtil.getRequestPart(url, "images");
        }

        // As in submitCar, only the encoded form is signed; the image parts are not covered by the
        // signature.
        String md5Sign = MD5.MD5(baseStr + "logistics");
        addSubscription(AppClient.getApiService().updateCar(baseStr, md5Sign, part1, part2, part3),
                new SubscriberCallBack<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        mvpView.onSuccess();
                    }

                    @Override
                    protected void onFailure(ResultResponse resultResponse) {
                        super.onFailure(resultResponse);
                        mvpView.onFail(resultResponse.message);
                    }
                });
    }

}
