/*
 * Has getters only, so its fields are set by whatever parses the answer, not by app code. It is
 * Serializable, so an address can be put into a Bundle or Intent extra.
 */
package com.company.goabroadpro.bean;

import java.io.Serializable;

/**
 * A delivery address of the user (selectZgmAddressByUidapi); defaultAddress 1 marks the default one.
 */
public class AreaAddressBean implements Serializable {
    private int addressId;
    private String receiveName;
    private String telephone;
    private String receiveArea;
    private String receiveAddress;
    private int defaultAddress;

    public int getAddressId() {
        return addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }
}
