/*
 * Collateral kinds with codes where each nonzero value is a distinct power of two (one bit each),
 * and UNLIMITED is 0.
 */
package com.dortavia.invest.enums;

public enum CollateralType {

	UNLIMITED(0),

	SUPPLY(1),

	FANGYA(2),

	CHEYA(4),

	GUARANTEE(8),

	WORTH(16),

	RONGZU(32);

	private int value;

	private CollateralType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
