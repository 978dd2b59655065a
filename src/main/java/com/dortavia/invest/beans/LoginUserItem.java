/*
 * Read-only pair of a bound user's Id and Name; the class itself offers no setters.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * 手机号下已绑定的用户，LoginUserList 的元素；整个列表经 Intent 传递，所以要可序列化
 */
public class LoginUserItem implements Serializable {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
