package com.dortavia.invest.events.bbs;

/**
 * 评论回复事件
 */
public class ReplySendPostSuccessEvent {

}
