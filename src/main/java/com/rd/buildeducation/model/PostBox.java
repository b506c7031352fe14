package com.rd.buildeducation.model;

/**
 * 校长信箱信件
 */
public class PostBox {
}
