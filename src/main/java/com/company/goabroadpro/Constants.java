/*
 * String constants whose values mostly repeat their own names, such as telephone holding
 * "telephone". The exception is openid, whose value is "openID" with a capital ID, so code
 * comparing against it must use the constant rather than retype its name.
 */
package com.company.goabroadpro;

public class Constants {
    public static final String openid = "openID";//微信号
    public static final String nickname = "nickname";//用户昵称
    public static final String headImgUrl = "headImgUrl";//用户头像
    public static final String userId = "userId";//用户编号
    public static final String agreement = "agreement";
    public static final String wx_agreement = "wx_agreement";
    public static final String ginStatus = "ginStatus";
    public static final String telephone = "telephone";//电话号码
    public static final String step = "step";//记录进度
    public static final String selete_task = "selete_task";
    public static final String access_token = "access_token";
    public static final String integral = "integral";

}
