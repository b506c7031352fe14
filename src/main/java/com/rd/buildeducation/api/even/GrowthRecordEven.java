/*
 * Carries one int code, fixed at construction and read back through getMsgWhat.
 */
package com.rd.buildeducation.api.even;

/**
 * 成长档案事件：msgWhat 为 999 时刷新学生报告列表
 */
public class GrowthRecordEven {
    private final int msgWhat;

    public GrowthRecordEven(int msgWhat) {
        this.msgWhat = msgWhat;
    }

    public int getMsgWhat() {
        return msgWhat;
    }
}
