package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.ErrorEvent;

/**
 * Has no constructor of its own, so this class sets no type, code or message itself.
 */
public class GetBindMobileUsersVer2FailureEvent extends ErrorEvent {
}
