/*
 * Background service that initializes JPush, the app setup and Baidu statistics on every start
 * command. It also asks to be restarted after it is killed or destroyed.
 */
package com.dortavia.invest.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.lib.setup.AppInitializer;

public class InitializationService extends Service {

	/**
	 * Only ensures the application singleton exists; all setup happens in onStartCommand.
	 */
	public InitializationService() {
		EdaiApplication.getInstance();
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Starting itself again from onDestroy keeps the service running after it is stopped.
		Intent localIntent = new Intent(this, InitializationService.class); 
		startService(localIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		JPushInterface.setDebugMode(true); 	
		JPushInterface.init(this);

		AppInitializer.init();
		// baidu tongji sdk intialize
		StatService.setOn(this, 1);
		StatService.setLogSenderDelayed(10);
		StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 2,
				false);
		StatService.setSessionTimeOut(30);
		StatService.setDebugOn(true);

		// START_STICKY makes the system recreate the service after killing it, and each new start
		// command repeats the initialization.
		return Service.START_STICKY;
	}
}
