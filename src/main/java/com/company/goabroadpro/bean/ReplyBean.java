package com.company.goabroadpro.bean;

import java.util.List;

/**
 * An article with the first page of its comments (article/findArticleOne).
 */
public class ReplyBean {
    private ArticleBean article;
    private CommentsBean comments;

    public ArticleBean getArticle() {
        return article;
    }

    public CommentsBean getComments() {
        return comments;
    }

    /**
     * A page of top-level comments.
     */
    public static class CommentsBean {
        private PaginationBean pagination;
        private List<ReplyaBean> data;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ReplyaBean> getData() {
            return data;
        }

    }

}
