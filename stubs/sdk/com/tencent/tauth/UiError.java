/*
 * Stand-in for the QQ Connect SDK UiError: the message of a failed QQ call.
 */
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
