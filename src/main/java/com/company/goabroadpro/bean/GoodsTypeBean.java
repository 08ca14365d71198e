package com.company.goabroadpro.bean;

/**
 * A goods category tab (queryAllGoodsclassifyapi); a null id stands for all goods.
 */
public class GoodsTypeBean {
    private String goodsclassifyId;
    private String goodsclassifyName;

    public GoodsTypeBean() {
    }

    public GoodsTypeBean(String goodsclassifyId, String goodsclassifyName) {
        this.goodsclassifyId = goodsclassifyId;
        this.goodsclassifyName = goodsclassifyName;
    }

    public String getGoodsclassifyId() {
        return goodsclassifyId;
    }

    public String getGoodsclassifyName() {
        return goodsclassifyName;
    }
}
