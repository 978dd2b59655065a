/*
 * Adds nothing to MyMessageItem; it exists as a separate type for the MyReply field of
 * MyReplayItem.
 */
package com.dortavia.invest.beans.bbs;

public class MessageReplyItem extends MyMessageItem {

}
