/*
 * Builds the report-list request from the signed-in user's map plus the caller's paging and filter
 * values, then sends it uncached.
 */
package com.rd.buildeducation.logic.growthrecord;

import android.content.Context;

import com.rd.buildeducation.R;
import com.rd.buildeducation.basic.MyBaseLogic;

import java.util.Map;

/**
 * 成长档案数据操作类
 */
public class GrowthRecordNewLogic extends MyBaseLogic {

    public GrowthRecordNewLogic(Object tag, Context context) {
        super(tag, context);
    }

    /**
     * 学生报告列表, answered under R.id.getStudentReportList
     */
    public void getStudentReportList(String uRole, String newsType, String childID, String pageNo, String pageSize) {
        Map<String, String> map = getHashMapWithUser();
        // This overwrites the uRole that getHashMapWithUser took from the signed-in user, so the
        // caller's value is the one sent.
        map.put("uRole", uRole);
        map.put("newsType", newsType);
        map.put("childID", childID);
        // The pageNo argument goes out under the key "pageNum". Null arguments are dropped from
        // the JSON entirely.
        map.put("pageNum", pageNo);
        map.put("pageSize", pageSize);
        sendRequest(highWayNewApi.getStudentReportList(getBodyWithHashMap(map)), R.id.getStudentReportList);
    }
}
