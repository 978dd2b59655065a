package com.dortavia.invest.events.bbs;

/**
 * 签到界面已签到刷新事件
 */
public class CheckInFlushSuccessEvent {
}
