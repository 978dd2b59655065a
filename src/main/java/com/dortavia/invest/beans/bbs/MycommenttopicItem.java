/*
 * Adds no fields to MyMessageItem; it is the distinct type held by MyReplayItem.Mycommenttopic.
 */
package com.dortavia.invest.beans.bbs;

public class MycommenttopicItem extends MyMessageItem {

}
