/*
 * Home screen callbacks: loads of the order list and the poster list, a grab-order result carrying
 * the order id, and failure messages.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.ReportObject;

import java.util.ArrayList;

public interface IHomeView {
    void loadItemData(ArrayList<OrderObject> data);

    void loadFail(String msg);

    void loadReportData(ArrayList<ReportObject> data);

    /**
     * 抢单返回结果
     *
     * @param orderid
     */
    void onSuccess(String orderid);

    void onFail(String msg);
}
