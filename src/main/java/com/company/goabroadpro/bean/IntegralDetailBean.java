/*
 * One page of the statement, where pageNum is the page held and pages is the total. If pages are
 * counted from 1, more remain while pageNum is below pages; e.g. pageNum 2 of pages 3 leaves one
 * page to load. Rows are read-only.
 */
package com.company.goabroadpro.bean;

import java.util.List;

/**
 * A page of the user's points statement (selectIntegralDetailapi).
 */
public class IntegralDetailBean {
    private int pageNum;
    private int pages;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One change of points: addorsubtract is "积分增加" or "积分减少".
     */
    public static class ListBean {
        private String type;
        private String date;
        private String addorsubtract;
        /**
         * The amount is text, and the direction of the change is carried separately by
         * addorsubtract.
         */
        private String integral;

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public String getAddorsubtract() {
            return addorsubtract;
        }

        public String getIntegral() {
            return integral;
        }

    }

}
