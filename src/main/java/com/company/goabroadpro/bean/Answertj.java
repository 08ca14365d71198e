package com.company.goabroadpro.bean;

/**
 * One saved answer in the body of insertByUpAdminTaskcQ; isComplete is "1" on the last answer of a submitted quiz.
 */
public class Answertj {
    private int userid;
    private int collarTaskid;
    private int gateway_id;
    private String isComplete;
    private String questionChoice;
    private String questionCode;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setCollarTaskid(int collarTaskid) {
        this.collarTaskid = collarTaskid;
    }

    public void setGateway_id(int gateway_id) {
        this.gateway_id = gateway_id;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setQuestionChoice(String questionChoice) {
        this.questionChoice = questionChoice;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

}
