package com.company.goabroadpro.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay order as the pay request needs it; package is a Java keyword, hence package1.
 */
public class Winx {
    private String appId;
    private String partnerId;
    private String prepayId;
    @SerializedName("package")
    private String package1;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackage1() {
        return package1;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

}
