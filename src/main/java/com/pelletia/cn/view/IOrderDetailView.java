package com.pelletia.cn.view;

import com.pelletia.cn.entity.OrderDetailObject;

/**
 * operateSuccess passes back the operation rather than the full detail.
 */
public interface IOrderDetailView {
    void loadSuccess(OrderDetailObject data);

    void operateSuccess(String operate);

    void loadFail(String msg);
}
