/*
 * One callback that reports the position of the tapped address item.
 */
package com.pelletia.cn.listener;

public interface IOrderAddressListener {
    void onItemCliclListener(int pos);
}
