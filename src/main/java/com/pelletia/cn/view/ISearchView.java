/*
 * Search screen callbacks: a result list, a hot-keyword array, the history string, and a failure
 * message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.LogisticsObject;

import java.util.ArrayList;

public interface ISearchView {
    void loadSearch(ArrayList<LogisticsObject> data);

    void loadFail(String msg);

    void loadSearchHot(String[] keys);

    void loadSearchNew(String history);
}
