/*
 * Holds one task record as plain mutable fields, each read and written through a matching getter
 * and setter that do no checking or conversion. Ids, counts and step numbers are ints, while
 * times, modes, types, states, nodes and names are Strings kept exactly as assigned. No setter
 * touches any other field and nothing is derived from the fields, so setters can be called in any
 * order.
 */
package com.company.goabroadpro.bean;

public class TaskMainRecyBean {
    /**
     * Unset int fields read as 0 and unset String fields read as null, so a getter returning 0
     * does not show whether the setter was ever called.
     */
    private int status;
    private int collarTaskid;
    private int taskcid;
    private int userid;
    private int relaid;
    /**
     * This int step is separate from the String stpe field and from taskcSumStep; no setter
     * updates one from another.
     */
    private int collarTaskcStep;
    /**
     * Times are Strings, so no date format is enforced here and callers must parse them before
     * comparing or doing any arithmetic.
     */
    private String collarTaskcCreateTime;
    private String collarTaskcEndTime;
    private String collarTaskcMode;
    private String collarTaskcType;
    private String collarTaskcState;
    private String collarTaskcStepTime;
    /**
     * The name stpe is used as it stands by getStpe and setStpe; renaming the field or its
     * accessors changes the property name that getter and setter naming exposes.
     */
    private String stpe;
    private int count1;
    private String taskcEndNode;
    private String taskcOriginNode;
    private String taskcDetails;
    private String taskcCreator;
    /**
     * Nothing keeps collarTaskcStep within this total: a step of 5 with a sum of 3 is stored as
     * given.
     */
    private int taskcSumStep;
    /**
     * These taskc time fields are kept apart from the collarTaskc time fields, so each pair must
     * be set on its own.
     */
    private String taskcEndTime;
    private String taskcCreateTime;
    private String taskcForce;
    private String taskcName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCollarTaskid() {
        return collarTaskid;
    }

    public void setCollarTaskid(int collarTaskid) {
        this.collarTaskid = collarTaskid;
    }

    public int getTaskcid() {
        return taskcid;
    }

    public void setTaskcid(int taskcid) {
        this.taskcid = taskcid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getRelaid() {
        return relaid;
    }

    public void setRelaid(int relaid) {
        this.relaid = relaid;
    }

    public int getCollarTaskcStep() {
        return collarTaskcStep;
    }

    public void setCollarTaskcStep(int collarTaskcStep) {
        this.collarTaskcStep = collarTaskcStep;
    }

    public String getCollarTaskcCreateTime() {
        return collarTaskcCreateTime;
    }

    public void setCollarTaskcCreateTime(String collarTaskcCreateTime) {
        this.collarTaskcCreateTime = collarTaskcCreateTime;
    }

    public String getCollarTaskcEndTime() {
        return collarTaskcEndTime;
    }

    public void setCollarTaskcEndTime(String collarTaskcEndTime) {
        this.collarTaskcEndTime = collarTaskcEndTime;
    }

    public String getCollarTaskcMode() {
        return collarTaskcMode;
    }

    public void setCollarTaskcMode(String collarTaskcMode) {
        this.collarTaskcMode = collarTaskcMode;
    }

    public String getCollarTaskcType() {
        return collarTaskcType;
    }

    public void setCollarTaskcType(String collarTaskcType) {
        this.collarTaskcType = collarTaskcType;
    }

    public String getCollarTaskcState() {
        return collarTaskcState;
    }

    public void setCollarTaskcState(String collarTaskcState) {
        this.collarTaskcState = collarTaskcState;
    }

    public String getCollarTaskcStepTime() {
        return collarTaskcStepTime;
    }

    public void setCollarTaskcStepTime(String collarTaskcStepTime) {
        this.collarTaskcStepTime = collarTaskcStepTime;
    }

    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public String getStpe() {
        return stpe;
    }

    /**
     * The given reference is stored directly, and null is accepted and returned by the getter.
     */
    public void setStpe(String stpe) {
        this.stpe = stpe;
    }

    public String getTaskcEndNode() {
        return taskcEndNode;
    }

    public void setTaskcEndNode(String taskcEndNode) {
        this.taskcEndNode = taskcEndNode;
    }

    public String getTaskcOriginNode() {
        return taskcOriginNode;
    }

    public void setTaskcOriginNode(String taskcOriginNode) {
        this.taskcOriginNode = taskcOriginNode;
    }

    public String getTaskcDetails() {
        return taskcDetails;
    }

    public void setTaskcDetails(String taskcDetails) {
        this.taskcDetails = taskcDetails;
    }

    public String getTaskcCreator() {
        return taskcCreator;
    }

    public void setTaskcCreator(String taskcCreator) {
        this.taskcCreator = taskcCreator;
    }

    public int getTaskcSumStep() {
        return taskcSumStep;
    }

    /**
     * A negative or zero total is accepted unchanged, since no range check is made.
     */
    public void setTaskcSumStep(int taskcSumStep) {
        this.taskcSumStep = taskcSumStep;
    }

    public String getTaskcEndTime() {
        return taskcEndTime;
    }

    public void setTaskcEndTime(String taskcEndTime) {
        this.taskcEndTime = taskcEndTime;
    }

    public String getTaskcCreateTime() {
        return taskcCreateTime;
    }

    public void setTaskcCreateTime(String taskcCreateTime) {
        this.taskcCreateTime = taskcCreateTime;
    }

    public String getTaskcForce() {
        return taskcForce;
    }

    public void setTaskcForce(String taskcForce) {
        this.taskcForce = taskcForce;
    }

    public String getTaskcName() {
        return taskcName;
    }

    public void setTaskcName(String taskcName) {
        this.taskcName = taskcName;
    }
}
