/*
 * Callbacks that deliver the loaded UserInfo, or a failure message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.UserInfo;

public interface IPersonView {
    void loadFail(String msg);

    void loadSuccess(UserInfo userInfo);
}
