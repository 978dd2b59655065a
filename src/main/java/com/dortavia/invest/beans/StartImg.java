/*
 * Single read-only field holding the start image address text.
 */
package com.dortavia.invest.beans;

/**
 * 启动页图片地址；为 null 时不显示图片
 */
public class StartImg {
    private String StartImage;

    public String getStartImage() {
        return StartImage;
    }
}
