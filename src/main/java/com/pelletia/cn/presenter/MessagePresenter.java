/*
 * Loads the current user's messages ten per page into one accumulated list, and marks a single
 * message as read. reqMessageData starts over at page 1 and reqMoreData advances the pageNo field.
 * Both call reqData, which encodes, signs and sends the request. readMessage sends only the
 * message id and leaves the view untouched on either result.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.MessageObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IMessageView;

import java.util.ArrayList;

public class MessagePresenter extends BasePresenter<IMessageView> {

    private ArrayList<MessageObject> messageObjects = new ArrayList<>();

    private int PAGESIZE = 10;
    private int pageNo;//当前页数
    private boolean isMore = false;

    public MessagePresenter(IMessageView mvpView) {
        super(mvpView);
    }

    public void reqMessageData() {
        pageNo = 1;
        reqData(pageNo);
    }

    /**
     * The pageNo parameter hides the field of the same name. The callbacks below therefore test
     * the page this request was built for, while the decrement on failure writes the field through
     * MessagePresenter.this.
     */
    private void reqData(int pageNo) {
        RequestObject object = new RequestObject();
        object.setPageNo(pageNo);
        object.setPageSize(PAGESIZE);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().message(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<MessageObject>>() {
            @Override
            protected void onSuccess(ArrayList<MessageObject> response) {
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    messageObjects.clear();
                }
                messageObjects.addAll(response);
                mvpView.loadData(messageObjects);
                // For example, after page 3 the list must hold exactly 30 entries for isMore to be
                // true.
                isMore = pageNo * PAGESIZE == messageObjects.size();
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                if (pageNo > 1) MessagePresenter.this.pageNo--;
                mvpView.loadFail(response.message);
            }
        });
    }

    public boolean isMore() {
        return isMore;
    }

    public void reqMoreData() {
        pageNo++;
        reqData(pageNo);
    }

    public void readMessage(String messageid) {
        MessageObject object = new MessageObject();
        object.setMessageid(messageid);
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().readMessage(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<MessageObject>>() {
            @Override
            protected void onSuccess(ArrayList<MessageObject> response) {

            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);

            }
        });
    }
}
