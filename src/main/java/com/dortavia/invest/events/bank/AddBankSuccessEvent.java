package com.dortavia.invest.events.bank;

/**
 * 添加银行卡事件
 *
 */

public class AddBankSuccessEvent {
}
