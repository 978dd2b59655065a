/*
 * Generates random alphanumeric strings and does AES/CBC/PKCS5 encryption and decryption. The key
 * material comes from unscramble, which derives it from a 128-character key string. encrypt throws
 * on any failure, while decrypt returns its input unchanged on failure.
 */
package com.dortavia.invest.format;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    
    private static final SecureRandom RANDOM = new SecureRandom();
    
    public static String randomString() {
        return randomString(128);
    }
    
    /**
     * Each of the length characters is drawn from the 62 digits and letters. randomInt(alen - 1)
     * yields an index in 0..61, so every character can appear.
     */
    public static String randomString(int length) {
        StringBuffer buffer = new StringBuffer(length);
        int alen = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length();
        for (int i = 0; i < length; i++) {
            buffer.append("1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(randomInt(alen - 1)));
        }
        return buffer.toString();
    }
    
    /**
     * Returns null unless s has exactly 128 characters. The first and last character codes modulo
     * 16 give how many characters after the first and before the last go to HashUtil.mix; a first
     * character 'a' (code 97) gives 1. a2 must be at least 128 characters long. Each '1' in a2
     * keeps the key character at that index, and prepending while counting down keeps the original
     * order.
     */
    private static String unscramble(String s) {
        if (s != null && s.length() == 128) {
            int i = s.charAt(0) % 16;
            int j = s.charAt(s.length() - 1) % 16;
            String a = HashUtil.mix(s.substring(1, i + 1) + s.substring(s.length() - j - 1, s.length() - 1));
            String a2 = AmountFormatter.toText(AmountFormatter.toBytes(a));
            String b = "";
            for (int k = s.length(); k > 0; --k) {
                if (a2.charAt(k - 1) == '1') {
                    b = s.charAt(k - 1) + b;
                }
            }
            return HashUtil.finish(b);
        } else {
            return null;
        }
    }
    
    /**
     * The derived string's default-charset bytes serve as both the AES key and the CBC IV, so
     * Cipher.init succeeds only when they are 16 bytes long.
     */
    public static String encrypt(String data, String key) {
        String a = unscramble(key);
        if (a != null) {
            try {
                Cipher encrypter = Cipher.getInstance("AES/CBC/PKCS5Padding");
                SecretKeySpec askey = new SecretKeySpec(a.getBytes(), "AES");
                IvParameterSpec aspec = new IvParameterSpec(a.getBytes());
                encrypter.init(Cipher.ENCRYPT_MODE, askey, aspec);
                byte[] results = encrypter.doFinal(data.getBytes("utf-8"));
                return AmountFormatter.encode(results);
            } catch (Exception e) {
                throw new IllegalStateException("Encryption failed", e);
            }
        } else {
            throw new IllegalStateException("Invalid encryption key");
        }
    }
    
    // Random value in [0, range]
    private static int randomInt(int range) {
        return RANDOM.nextInt(range + 1);
    }
    
    /**
     * Returns data itself when the key is not 128 characters or when any decoding, key or padding
     * step throws.
     */
    public static String decrypt(String data, String key) {
        String a = unscramble(key);
        if (a != null) {
            try {
                byte[] bytes = a.getBytes("ASCII");
                SecretKeySpec askey = new SecretKeySpec(bytes, "AES");
                Cipher decrypter = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec aspec = new IvParameterSpec(a.getBytes());
                decrypter.init(Cipher.DECRYPT_MODE, askey, aspec);
                byte[] results = decrypter.doFinal(AmountFormatter.toBytes(data));
                return new String(results, "utf-8");
            } catch (Exception e) {
                return data;
            }
        } else {
            return data;
        }
    }
}
