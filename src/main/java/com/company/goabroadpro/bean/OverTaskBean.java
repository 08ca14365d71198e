package com.company.goabroadpro.bean;

/**
 * A task whose time is over (selectTaskcByEnd), with the steps done of it.
 */
public class OverTaskBean {
    private String taskcName;
    private int collarTaskcStep;
    private int taskcSumStep;

    public String getTaskcName() {
        return taskcName;
    }

    public int getCollarTaskcStep() {
        return collarTaskcStep;
    }

    public int getTaskcSumStep() {
        return taskcSumStep;
    }

}
