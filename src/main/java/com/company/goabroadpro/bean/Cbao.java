package com.company.goabroadpro.bean;

import java.util.List;

/**
 * A gateway's treasure box (selectZgmGoodsByGIdapi): the goods it offers.
 */
public class Cbao {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods of the box.
     */
    public static class ListBean {
        private int goodsId;
        private String goodsName;
        private int goodsIntegral;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsIntegral() {
            return goodsIntegral;
        }

    }

}
