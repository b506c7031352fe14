package com.rd.buildeducation.model;

/**
 * 食谱
 */
public class FoodBookListInfo {
}
