/*
 * Fetches a dictionary list of the given type from the server and hands it to the view together
 * with the caller's key. It also caches the list as JSON in shared preferences under that same
 * key.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.DictionaryObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IDictionaryView;

import java.util.ArrayList;

public class DictionaryPresenter extends BasePresenter<IDictionaryView> {
    public DictionaryPresenter(IDictionaryView mvpView) {
        super(mvpView);
    }

    /**
     * type chooses which dictionary the server returns, while key is used only on the device, both
     * to tag the result for the view and as the preferences key. Calls for different types
     * therefore need different keys, or each one overwrites the other's cached copy.
     */
    public void getDictionary(String type,final String key){
        RequestObject object = new RequestObject();
        object.setType(type);
        String basStr = CommonUtil.getBase64(object);
        String signStr = MD5.MD5(basStr + "logistics");
        addSubscription(AppClient.getApiService().getDictionary(basStr,signStr), new SubscriberCallBack<ArrayList<DictionaryObject>>() {
            @Override
            protected void onSuccess(ArrayList<DictionaryObject> dictionaryObjectArrayList) {
                // The view is updated first, and only then is the list serialized with GsonTools
                // and saved.
                mvpView.loadSuccess(dictionaryObjectArrayList,key);
                String json = GsonTools.createGsonString(dictionaryObjectArrayList);
                SharePrefUtil.saveString(BaseApplication.getInstance(),key,json);
            }

            @Override
            protected void onFailure(ResultResponse resultResponse) {
                super.onFailure(resultResponse);
                mvpView.loadFail(resultResponse.message);
            }
        });

    }

}
