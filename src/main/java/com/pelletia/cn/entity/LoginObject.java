package com.pelletia.cn.entity;

/**
 * Holds login and SMS form values; six of the seven fields have only setters. smsid is the one
 * field with a getter as well, so it is the only value read back through this class.
 */
public class LoginObject {
    private String username;
    private String password;
    private String password1;
    private String password2;
    private String smscode;
    private String smsid;
    private String type;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
