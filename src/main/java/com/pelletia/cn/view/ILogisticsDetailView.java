package com.pelletia.cn.view;

import com.pelletia.cn.entity.LogisticsDetailObject;

/**
 * Detail callbacks: loaded data, an operation success message, or a failure.
 */
public interface ILogisticsDetailView {

    void loadData(LogisticsDetailObject data);

    void onSuccess(String msg);

    void loadFail(String msg);
}
