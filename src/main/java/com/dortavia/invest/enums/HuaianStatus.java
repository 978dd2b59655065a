/*
 * Pairs N_HUAIAN and Y_HUAIAN with the int codes 0 and 1.
 */
package com.dortavia.invest.enums;

public enum HuaianStatus {

	N_HUAIAN(0),

	Y_HUAIAN(1);

	private int value = 0;

	private HuaianStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
