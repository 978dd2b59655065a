/*
 * Stand-in for the QQ Connect SDK IUiListener: how a QQ sign-in ends.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
