/*
 * Callbacks for writing, deleting and ordering a CarObject item, plus the inherited generic item
 * click.
 */
package com.pelletia.cn.listener;

import com.pelletia.cn.entity.CarObject;

public interface ICarManageListener extends IRecycelrViewItemListener {
    void onItemWrite(CarObject data);

    void onItemDelete(CarObject data);

    void onItemOrder(CarObject data);

}
