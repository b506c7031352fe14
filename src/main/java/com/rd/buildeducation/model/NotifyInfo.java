/*
 * Read-only model filled by Gson from JSON keys with the same names. Levels, statuses and expiry
 * arrive as strings, not numbers or enums.
 */
package com.rd.buildeducation.model;

/**
 * 通知 / 问卷
 */
public class NotifyInfo {
    private String notifyTitle;
    private String notifyContent;
    private String pushTime;
    private String level;
    private String notifyStatus;
    private String notifyWriteStatus;
    private String expire;
    /**
     * Stays false unless the JSON carries checked: true, because nothing here sets it.
     */
    private boolean checked;

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getLevel() {
        return level;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    public String getNotifyWriteStatus() {
        return notifyWriteStatus;
    }

    public String getExpire() {
        return expire;
    }

    public boolean isChecked() {
        return checked;
    }
}
