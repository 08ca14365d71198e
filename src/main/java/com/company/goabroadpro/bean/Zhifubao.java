/*
 * Bundles an order number, an order string and a nested Winx order, each stored and returned
 * unchanged by its setter and getter, with null left as null.
 */
package com.company.goabroadpro.bean;

public class Zhifubao {
    private String orderNo;
    private String orderString;
    private Winx wxOrder;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public Winx getWxOrder() {
        return wxOrder;
    }

    public void setWxOrder(Winx wxOrder) {
        this.wxOrder = wxOrder;
    }

}
