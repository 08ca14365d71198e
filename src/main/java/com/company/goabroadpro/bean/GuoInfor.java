/*
 * A gateway page's read-only header: id, name, picture and introduction. With no setters, the
 * fields are set only by parsing.
 */
package com.company.goabroadpro.bean;

/**
 * A gateway's page header (showGatewayDetailapi).
 */
public class GuoInfor {
    private int gatewayId;
    private String gatewayName;
    private String gatewayPic;
    private String gatewayPre;

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getGatewayPic() {
        return gatewayPic;
    }

    public String getGatewayPre() {
        return gatewayPre;
    }

}
