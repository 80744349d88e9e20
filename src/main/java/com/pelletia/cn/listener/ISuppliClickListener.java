/*
 * Four callbacks (delete, close, order and reject), each carrying the OrderObject it acts on.
 */
package com.pelletia.cn.listener;

import com.pelletia.cn.entity.OrderObject;

public interface ISuppliClickListener {
    void deleteClick(OrderObject data);
    void closeClick(OrderObject data);
    void orderClick(OrderObject data);
    void rejectClick(OrderObject data);


}
