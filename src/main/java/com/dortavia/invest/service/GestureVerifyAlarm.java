/*
 * Schedules and cancels a one-shot alarm that broadcasts the START_GESTURE_VERIFY action ten
 * minutes after scheduling. Both methods build the PendingIntent from the same action and request
 * code 0, so cancel matches the scheduled alarm.
 */
package com.dortavia.invest.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class GestureVerifyAlarm {
	// 手势定时校验
	public static void scheduleGestureVerify(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so scheduling again replaces the
		// pending alarm rather than adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.dortavia.invest.intent.action.START_GESTURE_VERIFY"), PendingIntent.FLAG_UPDATE_CURRENT);
		// ELAPSED_REALTIME does not wake the device; 1000*60*10 ms is ten minutes.
		am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000*60*10, pendingIntent);
	}
	// 取消手势定时校验
	public static void cancelGestureVerify(Context context){
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.dortavia.invest.intent.action.START_GESTURE_VERIFY"), 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}
}
