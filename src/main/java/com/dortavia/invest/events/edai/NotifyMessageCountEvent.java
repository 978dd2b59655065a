/*
 * Declares no fields, methods or superclass; only its type signals it.
 */
package com.dortavia.invest.events.edai;

public class NotifyMessageCountEvent {

}
