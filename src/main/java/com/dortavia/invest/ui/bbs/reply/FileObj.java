/*
 * One upload for replyPost: the name it goes under and the local file path holding it; sendReply
 * makes one per image.
 */
package com.dortavia.invest.ui.bbs.reply;

/**
 * 上传的附件：文件名即 multipart 中的名字，路径为本地文件
 */
public class FileObj {
	private String fileName;
	private String filePath;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
