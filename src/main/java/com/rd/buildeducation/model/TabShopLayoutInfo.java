package com.rd.buildeducation.model;

/**
 * 商城栏目
 */
public class TabShopLayoutInfo {
}
