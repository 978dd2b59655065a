/*
 * Stand-in for the QQ Connect SDK UserInfo (the QQ profile request); the app only
 * declares a field of this type.
 */
package com.tencent.connect;

public class UserInfo {
}
