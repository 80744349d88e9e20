/*
 * Single-method callback with no arguments and no result.
 */
package com.pelletia.cn.interfaces;

public interface IConfirmInterface {
    void onAffirm();
}
