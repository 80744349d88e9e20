package com.pelletia.cn.view;

import com.pelletia.cn.entity.DictionaryObject;

import java.util.ArrayList;

/**
 * loadSuccess passes the key along with the loaded dictionary list.
 */
public interface IDictionaryView {
    void loadFail(String msg);

    void loadSuccess(ArrayList<DictionaryObject> data, String key);
}
