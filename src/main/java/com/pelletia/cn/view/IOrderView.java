/*
 * Callbacks that deliver a loaded order list, or a failure message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.OrderObject;

import java.util.ArrayList;

public interface IOrderView {

    void loadFail(String msg);

    void loadOrder(ArrayList<OrderObject> data);
}
