/*
 * Wraps a list of VersionInfo entries; the getter and setter share the same list reference without
 * copying.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class VersionInfoList
{
	private List<VersionInfo>	datas;

	public List<VersionInfo> getDatas()
	{
		return datas;
	}

	public void setDatas(List<VersionInfo> datas)
	{
		this.datas = datas;
	}
}
