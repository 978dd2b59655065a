package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;

/**
 * 评论回复事件
 */
public class ReplySendPostFailureEvent extends ErrorEvent {

}
