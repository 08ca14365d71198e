/*
 * Unlike most response beans it has a setter for every field, so a screen can build tabs itself or
 * move the selection by changing status in place.
 */
package com.company.goabroadpro.bean;

/**
 * A province tab of the quiz (selectZgmProvince); status 1 marks the selected tab.
 */
public class PrivinceBean {
    private int provinceId;
    private String provinceName;
    private int status;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
