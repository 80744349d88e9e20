/*
 * Callbacks that deliver a loaded list of evaluation entries, or a failure message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.EvaluateObject;

import java.util.ArrayList;

public interface IEvaluateView {

    void loadFail(String msg);

    void loadData(ArrayList<EvaluateObject> data);
}
