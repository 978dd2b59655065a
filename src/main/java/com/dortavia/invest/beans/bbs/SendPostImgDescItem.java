/*
 * Mutable pair of an image file name and its caption; both start null, and each setter replaces
 * one value without checks.
 */
package com.dortavia.invest.beans.bbs;

/**
 * 帖子中一张图片：本地文件名和图片说明；上传时按文件名与附件对应
 */
public class SendPostImgDescItem {
    private String fileName;
    private String description;

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
