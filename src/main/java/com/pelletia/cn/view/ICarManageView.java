/*
 * Callbacks for a car list screen: loaded cars, a deleted car's id, orderSuccess, and failure
 * messages.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.CarObject;

import java.util.ArrayList;

public interface ICarManageView {

    void loadFail(String msg);

    void loadData(ArrayList<CarObject> data);

    void deleteSuccess(String carid);

    void orderSuccess();
}
