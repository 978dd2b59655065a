package com.dortavia.invest.events.bbs;

/**
 * 首页查看草稿
 *
 */

public class GetDraftListEvent {
}
