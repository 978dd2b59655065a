/*
 * Holds one release's description, download URL, force-update flag, publish time, size and
 * version, all as Strings with plain accessors. Nothing here parses them, so callers compare
 * versions or sizes themselves.
 */
package com.dortavia.invest.beans;

public class VersionInfo
{
	private String	Description;
	private String	DownloadURL;
	/**
	 * A String flag rather than a boolean, and it may be null; calling equals on a literal placed
	 * first yields false instead of throwing when the field is unset.
	 */
	private String	IsForceUpdating;
	private String	PublishOn;
	private String	Size;
	private String	Version;

	public String getDescription()
	{
		return this.Description;
	}

	public String getDownloadURL()
	{
		return this.DownloadURL;
	}

	public String getIsForceUpdating()
	{
		return this.IsForceUpdating;
	}

	public String getPublishOn()
	{
		return this.PublishOn;
	}

	public String getSize()
	{
		return this.Size;
	}

	public String getVersion()
	{
		return this.Version;
	}

	public void setDescription(String Description)
	{
		this.Description = Description;
	}

	public void setDownloadURL(String DownloadURL)
	{
		this.DownloadURL = DownloadURL;
	}

	public void setIsForceUpdating(String IsForceUpdating)
	{
		this.IsForceUpdating = IsForceUpdating;
	}

	public void setPublishOn(String PublishOn)
	{
		this.PublishOn = PublishOn;
	}

	public void setSize(String size)
	{
		this.Size = size;
	}

	public void setVersion(String Version)
	{
		this.Version = Version;
	}
}
