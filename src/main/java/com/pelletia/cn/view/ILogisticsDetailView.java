package com.pelletia.cn.view;

import com.pelletia.cn.entity.LogisticsDetailObject;

/**
 * Detail callbacks: loaded data, the operation that succeeded, or a failure.
 */
public interface ILogisticsDetailView {

    void loadData(LogisticsDetailObject data);

    void onSuccess(String operate);

    void loadFail(String msg);
}
