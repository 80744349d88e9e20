/*
 * Callbacks that deliver a loaded poster list, or a failure message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.ReportObject;

import java.util.ArrayList;

public interface IReportView {
    void loadFail(String msg);

    void loadData(ArrayList<ReportObject> data);
}
