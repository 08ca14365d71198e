/*
 * Has only setters, so an instance is filled in and handed on; nothing here reads the values back.
 * Any field left unset stays 0.
 */
package com.company.goabroadpro.bean;

/**
 * Request body of checkAdminTaskcQ: whose questions of which gateway, for which claimed task.
 */
public class AnswerSelectBean {
    private int collarTaskid;
    private int gatewayStep;
    private int gateway_id;
    private int isGatewayStep;
    private int taskAndNodeid;
    private int taskcid;
    private int userid;

    public void setCollarTaskid(int collarTaskid) {
        this.collarTaskid = collarTaskid;
    }

    public void setGatewayStep(int gatewayStep) {
        this.gatewayStep = gatewayStep;
    }

    public void setGateway_id(int gateway_id) {
        this.gateway_id = gateway_id;
    }

    public void setIsGatewayStep(int isGatewayStep) {
        this.isGatewayStep = isGatewayStep;
    }

    public void setTaskAndNodeid(int taskAndNodeid) {
        this.taskAndNodeid = taskAndNodeid;
    }

    public void setTaskcid(int taskcid) {
        this.taskcid = taskcid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
