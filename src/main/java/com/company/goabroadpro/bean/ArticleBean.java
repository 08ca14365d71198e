/*
 * Holds one article as parsed. Every field is read-only except fabuCount, whose setter lets the
 * shown count change in place without a reload.
 */
package com.company.goabroadpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An article (article/findArticleOne); imgUrlArr holds its pictures.
 */
public class ArticleBean {
    private int id;
    private String title;
    private String content;
    private String imgUrl;
    private String createPersonName;
    private String publishDate;
    /**
     * Starts as an empty list, so a bean built with new has no pictures instead of null.
     */
    private List<String> imgUrlArr = new ArrayList<>();
    private int commentsCount;
    private int fabuCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<String> getImgUrlArr() {
        return imgUrlArr;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getFabuCount() {
        return fabuCount;
    }

    public void setFabuCount(int fabuCount) {
        this.fabuCount = fabuCount;
    }

}
