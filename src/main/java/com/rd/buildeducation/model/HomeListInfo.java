package com.rd.buildeducation.model;

/**
 * 首页列表项
 */
public class HomeListInfo {
}
