package com.rd.buildeducation.model;

/**
 * 商品
 */
public class GoodsInfo {
}
