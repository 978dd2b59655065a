/*
 * Holds three strings, FileId, FileName and FilePath, for one InvestPhotoItem; the setters store
 * values as given, so no path joining or checks happen here.
 */
package com.dortavia.invest.beans;

/**
 * 借款标图片信息
 * 
 */
public class InvestPhotoItem {

	private String FileId;
	private String FileName;
	private String FilePath;
	
	public String getFileId() {
		return FileId;
	}
	public void setFileId(String fileId) {
		this.FileId = fileId;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		this.FileName = fileName;
	}
	public String getFilePath() {
		return FilePath;
	}
	public void setFilePath(String filePath) {
		this.FilePath = filePath;
	}
	
	
}
