package com.pelletia.cn.view;

import com.pelletia.cn.entity.AdvantageObject;

import java.util.ArrayList;

/**
 * Callbacks for loading, adding and deleting items. Failures arrive as message text.
 */
public interface IAdvantageLineView {

    void loadFail(String msg);

    void loadData(ArrayList<AdvantageObject> data);

    void deleteSuccess(String msg);

    void addSuccess(AdvantageObject msg);

    void addFail(String msg);
}
