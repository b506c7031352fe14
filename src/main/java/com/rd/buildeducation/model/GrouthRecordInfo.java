/*
 * Two string fields, filled by Gson from the reportName and grouthDetailUrl keys; absent keys
 * leave null.
 */
package com.rd.buildeducation.model;

/**
 * 成长档案报告
 */
public class GrouthRecordInfo {
    private String reportName;
    private String grouthDetailUrl;

    public String getReportName() {
        return reportName;
    }

    public String getGrouthDetailUrl() {
        return grouthDetailUrl;
    }
}
