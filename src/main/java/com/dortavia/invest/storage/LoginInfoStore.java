/*
 * Interface for reading login records and changing per-user fields: head picture, gesture password
 * and four string flags. saveLogin adds a new login or refreshes an existing one.
 */
package com.dortavia.invest.storage;

import com.dortavia.invest.po.LoginInfo;

public interface LoginInfoStore {
	LoginInfo getLatestLogin();

	LoginInfo getLoginByLoginName(String loginName);

	void updateHeadPic(String userId, String headPic);

	void saveLogin(String userId, String loginName, String headPic);

	LoginInfo getLoginByUserId(String userId);

	void updateGesturePassword(String uid, String gesturePassword);

	void updateDepositFlag(String uid, String flag);

	void updateActiveFlag(String uid, String flag);

	void updateGestureFlag(String uid, String flag);

	void updateFingerPrintFlag(String uid, String flag);
}
