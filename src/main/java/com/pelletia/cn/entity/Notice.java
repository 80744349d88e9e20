package com.pelletia.cn.entity;

/**
 * Event passed to dealRxbus: an int type plus optional content, left null by the one-argument
 * constructor.
 */
public class Notice {
    public int type;
    public Object content;

    public Notice(int type) {
        this.type = type;
    }

    public Notice(int type, Object content) {
        this.type = type;
        this.content = content;
    }
}
