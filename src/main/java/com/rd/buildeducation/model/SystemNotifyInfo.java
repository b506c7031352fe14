/*
 * Gson fills a message record plus an optional nested ExtInfor object, all exposed through getters
 * only. Every string is null when its key is absent, and selected defaults to false.
 */
package com.rd.buildeducation.model;

/**
 * 系统消息
 */
public class SystemNotifyInfo {
    /**
     * Gson maps by field name, so this field must keep the exact spelling of the server's JSON
     * key; renaming it stops the value from being read.
     */
    private String systemNotiftyType;
    private String systemNotifyTitle;
    private String content;
    private String notifyTime;
    private boolean selected;
    /**
     * This is null whenever the reply has no extInfor object, so callers must check it before
     * reading nested fields.
     */
    private ExtInfor extInfor;

    public String getSystemNotiftyType() {
        return systemNotiftyType;
    }

    public String getSystemNotifyTitle() {
        return systemNotifyTitle;
    }

    public String getContent() {
        return content;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public ExtInfor getExtInfor() {
        return extInfor;
    }

    /**
     * Because the class is static, Gson can build it without an enclosing SystemNotifyInfo
     * instance.
     */
    public static class ExtInfor {
        private String title;
        private String notifyContent;
        private String studentName;
        private String reason;
        private String approveStatus;
        private String createDate;
        private String leaveDate;

        public String getTitle() {
            return title;
        }

        public String getNotifyContent() {
            return notifyContent;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getReason() {
            return reason;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getLeaveDate() {
            return leaveDate;
        }
    }
}
