/*
 * Callbacks that deliver a loaded logistics list, or a failure message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.LogisticsObject;

import java.util.ArrayList;

public interface ILogisticsView {

    void loadFail(String msg);

    void loadData(ArrayList<LogisticsObject> data);
}
