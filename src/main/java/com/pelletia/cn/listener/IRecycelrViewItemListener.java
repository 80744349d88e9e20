/*
 * Generic item-click callback; the clicked item arrives as an untyped Object.
 */
package com.pelletia.cn.listener;

public interface IRecycelrViewItemListener {
    void onItemClickListener(Object data);
}
