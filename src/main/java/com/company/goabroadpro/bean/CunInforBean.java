package com.company.goabroadpro.bean;

/**
 * Request body of user/insertUser: the details a new user fills in after choosing an identity.
 */
public class CunInforBean {
    private int userId;
    private String userName;
    private int isStudent;
    private String school;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIsStudent(int isStudent) {
        this.isStudent = isStudent;
    }

    public void setSchool(String school) {
        this.school = school;
    }

}
