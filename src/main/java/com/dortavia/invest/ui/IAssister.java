/*
 * Declares lifecycle callbacks plus a boolean back-press hook for implementers.
 */
package com.dortavia.invest.ui;

public interface IAssister {

	public void onCreate();

	public void onStart();

	public void onStop();

	public void onDestory();

	public void onResume();

	public boolean onBackPressed();

}
