/*
 * Holds the app-wide singleton and the in-memory session: the signed-in user and the chosen school
 * child. Both fields live only in memory and start as null, so isLogined is false until
 * setUserInfo receives a non-null user.
 */
package com.rd.buildeducation;

import android.app.Application;

import com.rd.buildeducation.model.ChildInfo;
import com.rd.buildeducation.model.UserInfo;

/**
 * 应用入口：保存当前登录用户和当前选中的在校孩子
 */
public class MyDroid extends Application {
    private static MyDroid sInstance;
    private UserInfo userInfo;
    private ChildInfo currentSchoolChildInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // getsInstance returns null until this line runs, so callers such as MyBaseLogic.getUserId
        // must not run before the Application is created.
        sInstance = this;
    }

    public static MyDroid getsInstance() {
        return sInstance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Called by sign-in with the signed-in user, and with null on sign-out. */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ChildInfo getCurrentSchoolChildInfo() {
        return currentSchoolChildInfo;
    }

    public void setCurrentSchoolChildInfo(ChildInfo currentSchoolChildInfo) {
        this.currentSchoolChildInfo = currentSchoolChildInfo;
    }

    public boolean isLogined() {
        return userInfo != null;
    }
}
