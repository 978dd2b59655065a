/*
 * Keeps no state; both String methods end in encode(byte[]), so a password and its UTF-8 bytes
 * give the same text.
 */
package com.dortavia.invest.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 密码等发送前的编码：UTF-8 字节的 Base64（不换行），相同输入得到相同结果。
 */
public class PasswordEncoder {

    public static String encode(String value) {
        // A null value gives null and does not throw.
        if (value == null) {
            return null;
        }
        try {
            return encode(value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this branch is not expected to run; the exception
            // is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 字节数据（如头像分段）转文本
     */
    public static String encode(byte[] data) {
        // NO_WRAP keeps the result on one line; for example, the bytes of "abc" give "YWJj" with
        // no trailing newline.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 财务密码，与 encode(String) 相同
     */
    public static String encrypt(String value) {
        return encode(value);
    }
}
