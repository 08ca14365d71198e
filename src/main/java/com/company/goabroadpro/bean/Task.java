package com.company.goabroadpro.bean;

/**
 * A task's name and introduction (queryAllZgmTaskapi).
 */
public class Task {
    private String taskName;
    private String taskPre;

    public String getTaskName() {
        return taskName;
    }

    public String getTaskPre() {
        return taskPre;
    }

}
