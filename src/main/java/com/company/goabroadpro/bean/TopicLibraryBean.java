package com.company.goabroadpro.bean;

/**
 * A quiz question of a gateway (checkAdminTaskcQ) with the user's saved choice ("" when unanswered); status and clicks are kept on the screen only: the current pick and whether it was confirmed.
 */
public class TopicLibraryBean {
    private String code;
    private String question;
    private String optionsA;
    private String optionsB;
    private String optionsC;
    private String optionsD;
    private String result;
    private String mark;
    private String questionChoice;
    private String isComplete;
    private String status;
    private int clicks;

    public String getCode() {
        return code;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionsA() {
        return optionsA;
    }

    public String getOptionsB() {
        return optionsB;
    }

    public String getOptionsC() {
        return optionsC;
    }

    public String getOptionsD() {
        return optionsD;
    }

    public String getResult() {
        return result;
    }

    public String getMark() {
        return mark;
    }

    public String getQuestionChoice() {
        return questionChoice;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

}
