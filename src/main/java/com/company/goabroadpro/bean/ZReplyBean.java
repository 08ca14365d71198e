package com.company.goabroadpro.bean;

/**
 * A comment with its replies (article/findOneComments).
 */
public class ZReplyBean {
    private ReplyaBean data;

    public ReplyaBean getData() {
        return data;
    }

}
