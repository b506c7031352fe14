package com.rd.buildeducation.model;

/**
 * 考勤数据
 */
public class AttendanceListInfo {
}
