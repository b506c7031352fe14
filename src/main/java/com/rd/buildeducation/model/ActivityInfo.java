/*
 * Read-only model that Gson fills from JSON keys matching the field names. With no setters,
 * isSelecteModel stays false unless the JSON sets it.
 */
package com.rd.buildeducation.model;

/**
 * 活动
 */
public class ActivityInfo {
    private String title;
    private String activityTime;
    private String activityPlace;
    private boolean isSelecteModel;

    public String getTitle() {
        return title;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getActivityPlace() {
        return activityPlace;
    }

    public boolean getIsSelecteModel() {
        return isSelecteModel;
    }
}
