/*
 * Callbacks a screen receives for its route list: load results, removal by route id, adding a
 * route, and failure messages.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.AdvantageObject;

import java.util.ArrayList;

public interface IAdvantageLineView {

    void loadFail(String msg);

    void loadData(ArrayList<AdvantageObject> data);

    void deleteSuccess(String routeid);

    void addSuccess(AdvantageObject data);

    void addFail(String msg);
}
