/*
 * Pages through the current user's orders of type myorder, twenty per page, and keeps every loaded
 * page in one list. reqOrderData restarts at page 1 and reqMoreData increments the shared pageNo.
 * Both call reqData, which maps the view's tab type to a status filter, then encodes, signs and
 * sends the request. The callbacks compare the page their request asked for with the list size to
 * set isMore.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IOrderView;

import java.util.ArrayList;

public class OrderPresenter extends BasePresenter<IOrderView> {

    private ArrayList<OrderObject> orderObjects = new ArrayList<>();

    private int PAGESIZE = 20;
    private int pageNo;//当前页数
    private boolean isMore = false;

    public boolean isMore() {
        return isMore;
    }

    public OrderPresenter(IOrderView mvpView) {
        super(mvpView);
    }

    public void reqOrderData(String type) {
        pageNo = 1;
        reqData(pageNo, type);
    }

    private void reqData(int pageNo, String type) {
        RequestObject object = new RequestObject();
        object.setPageSize(PAGESIZE);
        object.setPageNo(pageNo);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        object.setType("myorder");
        // Type "0" asks for unfinished orders and "1" for finished ones. Any other value sends no
        // status, and a null type throws.
        if (type.equals("0")) {
            object.setStatus("unfinish");
        } else if (type.equals("1")) {
            object.setStatus("finish");
        }
        String data = CommonUtil.getBase64(object);
        addSubscription(AppClient.getApiService().reqOrderList(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<OrderObject>>() {
            @Override
            protected void onSuccess(ArrayList<OrderObject> response) {
                // Here pageNo is the parameter, not the field, so each callback acts on the page
                // its own request asked for.
                if (pageNo == 1) {
                    orderObjects.clear();
                }
                orderObjects.addAll(response);
                mvpView.loadOrder(orderObjects);
                if (orderObjects != null) {
                    // For example, after page 2 the list must hold 40 orders for isMore to stay
                    // true.
                    isMore = pageNo * PAGESIZE == orderObjects.size();
                }
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                // The failed page is asked for again by the next load more.
                if (pageNo > 1) OrderPresenter.this.pageNo--;
                mvpView.loadFail(response.message);
            }
        });
    }

    public void reqMoreData(String type) {
        pageNo++;
        reqData(pageNo, type);
    }
}
