/*
 * Service that, each time it is started, requests messages by time when a user is logged in and
 * notifications are enabled. It is registered on the shared Otto bus from onCreate until
 * onDestroy.
 */
package com.dortavia.invest.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.ActivityHelper;
import com.squareup.otto.Bus;

public class PollingService extends Service {
	Bus eventBus;
	ActivityHelper activityHelper;
	AppPreferences appSession;

	public PollingService() {
		eventBus = BusProvider.getBus();
		activityHelper = ActivityHelper.getInstance();
		appSession = AppPreferences.getInstance();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Ensures the application singleton exists before the service registers on the bus.
		EdaiApplication.getInstance();
		eventBus.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
		AppLog.logInfo("Service:onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (this.appSession.getUser() != null && appSession.isNotification()) {
			// Each start sends the request through a new AccountRequestHandler.
			AccountRequestHandler.create().requestWithPushStatus(
					ApiRequest.GET_MESSAGE_BY_TIME, 5, false);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The base onStartCommand calls onStart, so this empty override makes that call do nothing.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
	}

}
