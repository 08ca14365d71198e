package com.company.goabroadpro.bean;

/**
 * Request body of insertCollarTaskc: the task a user claims.
 */
public class GetTaskBean {
    private int taskcid;
    private String userid;

    public void setTaskcid(int taskcid) {
        this.taskcid = taskcid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
