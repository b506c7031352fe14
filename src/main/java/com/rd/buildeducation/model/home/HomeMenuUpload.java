package com.rd.buildeducation.model.home;

/**
 * 首页菜单状态
 */
public class HomeMenuUpload {
}
