/*
 * A page of article rows plus a PaginationBean. Rows sit under data rather than list, and paging
 * lives in a separate object instead of pageNum and pages fields.
 */
package com.company.goabroadpro.bean;

import java.util.List;

/**
 * A page of a gateway's articles (article/findArticleList).
 */
public class NewsAll {
    private List<DataBean> data;
    private PaginationBean pagination;

    public List<DataBean> getData() {
        return data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * One article row.
     */
    public static class DataBean {
        private int id;
        private String title;
        private int clickCount;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

    }

}
