/*
 * Wraps the {"list":[...]} answer of claimed tasks. Every row field has a setter as well as a
 * getter, so rows can be built or updated in the app, not only parsed.
 */
package com.company.goabroadpro.bean;

import java.util.List;

/**
 * A user's claimed tasks (selectStateCollarTask and the other route lists): {"list":[...]}.
 */
public class TaskMainRecyTwoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One claimed (or claimable) task: collarTaskcState "0" not started, "1" in progress, "2" finished.
     */
    public static class ListBean {
        private int taskcid;
        /**
         * Two ids: taskcid names the task, and collarTaskid names the user's claim of it.
         * GetTaskBean claims by taskcid, while AnswerSelectBean and Answertj carry collarTaskid.
         */
        private int collarTaskid;
        private String taskcName;
        /**
         * Progress reads as collarTaskcStep out of taskcSumStep, e.g. 3 and 5 mean three of five
         * steps done.
         */
        private int collarTaskcStep;
        private int taskcSumStep;
        /**
         * A String, so states are compared as text: "0", "1" or "2", not numbers.
         */
        private String collarTaskcState;

        public int getTaskcid() {
            return taskcid;
        }

        public void setTaskcid(int taskcid) {
            this.taskcid = taskcid;
        }

        public int getCollarTaskid() {
            return collarTaskid;
        }

        public void setCollarTaskid(int collarTaskid) {
            this.collarTaskid = collarTaskid;
        }

        public String getTaskcName() {
            return taskcName;
        }

        public void setTaskcName(String taskcName) {
            this.taskcName = taskcName;
        }

        public int getCollarTaskcStep() {
            return collarTaskcStep;
        }

        public void setCollarTaskcStep(int collarTaskcStep) {
            this.collarTaskcStep = collarTaskcStep;
        }

        public int getTaskcSumStep() {
            return taskcSumStep;
        }

        public void setTaskcSumStep(int taskcSumStep) {
            this.taskcSumStep = taskcSumStep;
        }

        public String getCollarTaskcState() {
            return collarTaskcState;
        }

        public void setCollarTaskcState(String collarTaskcState) {
            this.collarTaskcState = collarTaskcState;
        }

    }

}
