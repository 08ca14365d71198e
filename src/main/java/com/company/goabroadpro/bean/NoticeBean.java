/*
 * A read-only points message, with the amount as text and addorsubtract giving its direction, as
 * in IntegralDetailBean rows.
 */
package com.company.goabroadpro.bean;

/**
 * A points message of the user (selectZgmMsgapi).
 */
public class NoticeBean {
    private String date;
    private String addorsubtract;
    private String integral;
    private String type;

    public String getDate() {
        return date;
    }

    public String getAddorsubtract() {
        return addorsubtract;
    }

    public String getIntegral() {
        return integral;
    }

    public String getType() {
        return type;
    }

}
