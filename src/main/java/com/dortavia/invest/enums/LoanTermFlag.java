/*
 * Loan-term filter codes, each a single bit from 256 to 4096, with UNLIMITED as 0; these bits sit
 * above CollateralType's 1 to 32.
 */
package com.dortavia.invest.enums;

public enum LoanTermFlag {

	UNLIMITED(0),

	ON_MONTH(256),

	ON_THREE_MONTH(512),

	FOUR_SIX_MONTH(1024),

	SEVEN_TWELVE_MONTH(2048),

	TWELVE_ABOVE(4096);

	private int value;

	private LoanTermFlag(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
