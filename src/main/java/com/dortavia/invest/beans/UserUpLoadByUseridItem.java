/*
 * Holds one uploaded file's identifier, name, path and type as Strings, read and written through
 * plain getters and setters with no checks. Since it is Serializable and every field is a String,
 * it serializes without further requirements.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class UserUpLoadByUseridItem  implements Serializable
{
	private String FileId;
	private String FileName;
	private String FilePath;
	private String FileType;

	public String getFileId()
	{
		return this.FileId;
	}

	public String getFileName()
	{
		return this.FileName;
	}

	public String getFilePath()
	{
		return this.FilePath;
	}

	public String getFileType()
	{
		return this.FileType;
	}

	public void setFileId(String FileId)
	{
		this.FileId = FileId;
	}

	public void setFileName(String FileName)
	{
		this.FileName = FileName;
	}

	public void setFilePath(String FilePath)
	{
		this.FilePath = FilePath;
	}

	public void setFileType(String FileType)
	{
		this.FileType = FileType;
	}
}
