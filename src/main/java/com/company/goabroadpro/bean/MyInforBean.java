/*
 * The logged-in user's profile as parsed. userId is an int, but points and the fleet mark are
 * Strings, so integral must be parsed for arithmetic and motorcadeId compared as text.
 */
package com.company.goabroadpro.bean;

/**
 * The logged-in user (selectLoginStatus); motorcadeId "1" marks a fleet member.
 */
public class MyInforBean {
    private int userId;
    private String userName;
    private String wxPic;
    private String integral;
    private String motorcadeId;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWxPic() {
        return wxPic;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMotorcadeId() {
        return motorcadeId;
    }

}
