/*
 * Result callbacks for editing user data: success, or a failure message.
 */
package com.pelletia.cn.view;

public interface ICompileUserView {
    void loadSuccess();

    void onFail(String msg);
}
