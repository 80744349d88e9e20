/*
 * Receives a grid cell's image taps and check-button taps with the item's list index.
 */
package com.pelletia.cn.photo;

public interface GridViewItemListener {
    void onItemClick(PhotoObject object, int position);

    void onCheckedChanged(PhotoObject object, int position);
}
