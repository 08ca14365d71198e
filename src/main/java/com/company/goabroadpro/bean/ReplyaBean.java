/*
 * One type serves both directions. An answer fills id, names, content, picture, date, likes and
 * the nested commentList. A request sets parentId, articleId, commentUserId and commentContent.
 * commentList holds this same type, so replies are ReplyaBeans too. The count and like fields have
 * setters, so a screen can raise them after a reply or like without reloading.
 */
package com.company.goabroadpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An article comment or a reply to one. In answers a reply's replyUserName is its writer and commentUserName the one replied to; in requests commentUserId is the writer.
 */
public class ReplyaBean {
    private int id;
    private String commentUserName;
    private String replyUserName;
    private String commentContent;
    private String userHeadPath;
    private String commentDate;
    private int commentFabulous;
    private int commentsCount;
    /**
     * Empty by default, so a comment built with new has no replies instead of null.
     */
    private List<ReplyaBean> commentList = new ArrayList<>();
    private int parentId;
    private int articleId;
    private int commentUserId;

    public int getId() {
        return id;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getUserHeadPath() {
        return userHeadPath;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public int getCommentFabulous() {
        return commentFabulous;
    }

    public void setCommentFabulous(int commentFabulous) {
        this.commentFabulous = commentFabulous;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public List<ReplyaBean> getCommentList() {
        return commentList;
    }

    /**
     * parentId, articleId and commentUserId are request-only: they have no getters and stay 0
     * until set.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

}
