/*
 * Every field, including price, points and stock, is kept as the String that was sent. Callers
 * must parse values before any arithmetic and compare stock as text against "0".
 */
package com.company.goabroadpro.bean;

/**
 * A goods of the points mall (queryAllZgmGoodsapi); goodsRepertory "0" means sold out.
 */
public class GoodsBean {
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private String goodsIntegral;
    private String goodsPic;
    private String goodsRepertory;
    private String issellout;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsIntegral() {
        return goodsIntegral;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsRepertory() {
        return goodsRepertory;
    }

    public String getIssellout() {
        return issellout;
    }

}
