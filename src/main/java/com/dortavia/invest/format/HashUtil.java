/*
 * Computes the MD5 digest of a string's UTF-8 bytes and turns the bytes into text through
 * AmountFormatter.encode. digest and mix return exactly what hash returns, and finish keeps 16 of
 * its characters.
 */
package com.dortavia.invest.format;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要：MD5，UTF-8 字节，结果为 32 位小写十六进制文本。
 */
public class HashUtil {

    /**
     * 请求校验码 ValidateCode 等使用的摘要
     */
    public static String hash(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return AmountFormatter.encode(md.digest(value.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown as IllegalStateException, so callers handle no
            // checked exception.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String value) {
        return hash(value);
    }

    /**
     * AesCrypto 取位用：32 位十六进制 = 128 位
     */
    public static String mix(String value) {
        return hash(value);
    }

    /**
     * AesCrypto 的密钥与向量：摘要中间 16 位（第 8 到 24 位）
     */
    public static String finish(String value) {
        return hash(value).substring(8, 24);
    }
}
