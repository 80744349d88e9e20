/*
 * Search callbacks: an item click with a clear flag, and a separate clear action.
 */
package com.pelletia.cn.listener;

public interface ISearchListener {

    void onItemClickListener(Object data, boolean isClear);

    void onClearClickListener();
}
