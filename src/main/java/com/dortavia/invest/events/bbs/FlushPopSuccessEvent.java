package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;

/**
 * 签到查看签到排名界面网络请求成功事件
 */

public class FlushPopSuccessEvent extends SuccessEvent {
}
