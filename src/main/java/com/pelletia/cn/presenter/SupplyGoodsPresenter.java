/*
 * Pages through order listings for the current user, filtered by optional origin and destination
 * ids, and deletes a single order. reqSupplyData resets to page 1 and reqMoreData advances the
 * shared pageNo. Both go through reqData, which builds and encodes the request, and then through
 * the private addSubscription overload, which signs it and sends it to the order-list endpoint.
 * The list callback reads the pageNo field when the reply arrives to decide whether to clear the
 * list and whether more pages remain.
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
import com.pelletia.cn.view.IHomeView;

import java.util.ArrayList;

public class SupplyGoodsPresenter extends BasePresenter<IHomeView> {

    private int pageNo;
    private boolean isMore = false;
    private int PAGESIZE = 20;

    private ArrayList<OrderObject> orderObjects = new ArrayList<>();

    public SupplyGoodsPresenter(IHomeView mvpView) {
        super(mvpView);
    }

    /**
     * The callbacks read the pageNo field when the reply arrives, not the page the request asked
     * for, so a reply should come back before pageNo changes again.
     */
    private void addSubscription(String data) {
        addSubscription(AppClient.getApiService().reqOrderList(data, MD5.MD5(data + "logistics")), new SubscriberCallBack<ArrayList<OrderObject>>() {
            @Override
            protected void onSuccess(ArrayList<OrderObject> response) {
                if (pageNo == 1) {
                    orderObjects.clear();
                }
                orderObjects.addAll(response);
                mvpView.loadItemData(orderObjects);
                if (orderObjects != null) {
                    // With PAGESIZE 20, page 3 leaving 60 orders keeps isMore true, while 52 makes
                    // it false.
                    isMore = pageNo * PAGESIZE == orderObjects.size();
                }
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                // Undoes the reqMoreData increment so the next reqMoreData asks for this page
                // again. Page 1 stays as it is.
                if (pageNo > 1) pageNo--;
                mvpView.loadFail(response.message);
            }
        });
    }

    public boolean isMore() {
        return isMore;
    }

    public void reqSupplyData(String startId, String endId) {
        pageNo = 1;
        reqData(pageNo, startId, endId);
    }

    private void reqData(int pageNo, String startId, String endId) {
        RequestObject object = new RequestObject();
        object.setPageSize(PAGESIZE);
        object.setPageNo(pageNo);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        // An id for which CommonUtil.isEmpty is true is left out, so the request then has no
        // origin or destination filter.
        if (!CommonUtil.isEmpty(startId)) {
            object.setOrigin(startId);
        }
        if (!CommonUtil.isEmpty(endId)) {
            object.setDestination(endId);
        }
        String data = CommonUtil.getBase64(object);
        addSubscription(data);
    }

    public void reqMoreData(String startId, String endId) {
        pageNo++;
        reqData(pageNo, startId, endId);
    }

    public void deleteOrder(String orderid) {
        RequestObject object = new RequestObject();
        object.setOrderid(orderid);
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        String data = CommonUtil.getBase64(object);

        addSubscription(AppClient.getApiService().deleteOrder(data, MD5.MD5(data + "logistics")), new SubscriberCallBack() {
            @Override
            protected void onSuccess(Object response) {
                // The deleted order's id is passed back so the view knows which order was removed.
                mvpView.onSuccess(orderid);
            }

            @Override
            protected void onFailure(ResultResponse response) {
                super.onFailure(response);
                mvpView.onFail(response.message);
            }
        });
    }
}
