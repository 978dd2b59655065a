/*
 * Stand-in for Baidu Mobile Stats SendStrategyEnum: when the stats log would be sent.
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
