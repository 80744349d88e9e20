package com.pelletia.cn.entity;

/**
 * Holds one message with six string fields, all readable; only messageid and status have setters.
 */
public class MessageObject {
    private String messageid;
    private String type;
    private String title;
    private String content;
    private String createtime;
    private String status;

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
