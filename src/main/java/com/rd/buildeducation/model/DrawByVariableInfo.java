package com.rd.buildeducation.model;

/**
 * 订单配送信息
 */
public class DrawByVariableInfo {
}
