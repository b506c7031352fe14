package com.rd.buildeducation.model;

/**
 * 缴费记录
 */
public class PaymentRecordListInfo {
}
