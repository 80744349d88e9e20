package com.pelletia.cn.view;

import com.pelletia.cn.entity.OrderDetailObject;

/**
 * operateSuccess passes back an order number rather than the full detail.
 */
public interface IOrderDetailView {
    void loadSuccess(OrderDetailObject data);

    void operateSuccess(String orderNo);

    void loadFail(String msg);
}
