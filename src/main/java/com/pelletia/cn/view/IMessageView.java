/*
 * Callbacks that deliver a loaded message list, or a failure message.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.MessageObject;

import java.util.ArrayList;

public interface IMessageView {

    void loadFail(String msg);

    void loadData(ArrayList<MessageObject> data);
}
