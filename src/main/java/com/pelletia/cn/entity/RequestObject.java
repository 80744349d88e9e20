/*
 * Collects the parameters of one request: paging, order and order-detail ids, route ends, company,
 * profile and device fields. Each of the twenty fields here has a setter and none has a getter in
 * this class. The setters store the value as given, null or empty included, with no check.
 */
package com.pelletia.cn.entity;

/** A request's data; the sign-in and SMS fields come from LoginObject. */
public class RequestObject extends LoginObject {
    private String userid;
    /**
     * pageNo and pageSize are ints, so a request that never sets them carries 0 for both instead
     * of null like the string fields.
     */
    private int pageNo;
    private int pageSize;
    private String status;
    private String orderid;
    private String orderdetailsid;
    private String operate;
    private String origin;
    private String destination;
    private String companyid;
    private String name;
    /**
     * star and voiceNotification are strings too, so any text is accepted with no parsing or range
     * check.
     */
    private String star;
    private String transportQualificationType;
    private String registerid;
    private String phonetype;
    private String work;
    private String voiceNotification;
    private String sex;
    private String birthday;
    private String idcardnum;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrderdetailsid(String orderdetailsid) {
        this.orderdetailsid = orderdetailsid;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setTransportQualificationType(String transportQualificationType) {
        this.transportQualificationType = transportQualificationType;
    }

    public void setRegisterid(String registerid) {
        this.registerid = registerid;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setVoiceNotification(String voiceNotification) {
        this.voiceNotification = voiceNotification;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdcardnum(String idcardnum) {
        this.idcardnum = idcardnum;
    }
}
