/*
 * Session user that Gson parses from JSON, and that AppLauncher and ServerTest build the same way
 * before passing it to MyDroid.setUserInfo.
 */
package com.rd.buildeducation.model;

/**
 * 用户信息
 */
public class UserInfo {
    private String userID;
    private String uRole;
    private String userPhone;
    private String potential;
    /**
     * The nested ChildInfo is parsed along with the user. AppLauncher also uses it as the current
     * school child.
     */
    private ChildInfo currentChild;
    private String schoolMallColumnId;

    public String getUserID() {
        return userID;
    }

    /**
     * The field uRole is read from the JSON key uRole; the getter name does not affect parsing.
     */
    public String getuRole() {
        return uRole;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getPotential() {
        return potential;
    }

    public ChildInfo getCurrentChild() {
        return currentChild;
    }

    public String getSchoolMallColumnId() {
        return schoolMallColumnId;
    }
}
