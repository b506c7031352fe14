package com.rd.buildeducation.model;

/**
 * 家校互动栏目
 */
public class TabLayoutInfo {
}
