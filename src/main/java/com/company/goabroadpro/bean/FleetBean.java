package com.company.goabroadpro.bean;

/**
 * The fleet's last reported position (selectZgmMotorcadeapi), as text.
 */
public class FleetBean {
    private String motorcadeLat;
    private String motorcadeLon;

    public String getMotorcadeLat() {
        return motorcadeLat;
    }

    public String getMotorcadeLon() {
        return motorcadeLon;
    }

}
