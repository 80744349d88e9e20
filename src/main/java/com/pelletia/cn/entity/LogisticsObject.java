package com.pelletia.cn.entity;

/**
 * Holds one logistics company as read-only strings plus an array of transport qualification types.
 */
public class LogisticsObject {
    private String companyid;
    private String name;
    private String logo;
    private String describe;
    private String star;
    private String[] transportQualificationType;

    public String getCompanyid() {
        return companyid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescribe() {
        return describe;
    }

    public String getStar() {
        return star;
    }

    public String[] getTransportQualificationType() {
        // Returns the array itself, so a caller changing an element changes this object.
        return transportQualificationType;
    }
}
