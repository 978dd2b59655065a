/*
 * Adds nothing to ErrorEvent; only its type marks a failed draft save.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;

public class SaveDraftFailureEvent extends ErrorEvent {

}
