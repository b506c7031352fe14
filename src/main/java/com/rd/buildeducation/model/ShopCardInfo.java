package com.rd.buildeducation.model;

/**
 * 购物车数量
 */
public class ShopCardInfo {
}
