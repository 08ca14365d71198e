/*
 * A gateway as parsed, read through getters. gatewayPre is the exception: it has a setter and no
 * getter. The coordinate comes as one String, so a caller must split on the comma and parse both
 * halves, e.g. "31.2,121.5" gives lat 31.2 and lon 121.5.
 */
package com.company.goabroadpro.bean;

/**
 * A gateway (checkpoint) of a task: its province, picture, introduction and "lat,lon" coordinate.
 */
public class ZgmGatewayAnswerBean {
    private int gatewayId;
    private String gatewayName;
    private String gatewayPName;
    private String gatewayPic;
    private String gatewayPre;
    private String gatewayCoordinate;
    private String flag;

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getGatewayPName() {
        return gatewayPName;
    }

    public String getGatewayPic() {
        return gatewayPic;
    }

    public void setGatewayPre(String gatewayPre) {
        this.gatewayPre = gatewayPre;
    }

    public String getGatewayCoordinate() {
        return gatewayCoordinate;
    }

    public String getFlag() {
        return flag;
    }

}
