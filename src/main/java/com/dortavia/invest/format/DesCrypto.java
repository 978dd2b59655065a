/*
 * Encrypts and decrypts strings with DES/CBC/PKCS5, taking both the DES key and the IV from the
 * first eight characters of the key string. Encrypted output goes through AmountFormatter.encode,
 * while decryption reads its input as hex through hexToBytes.
 */
package com.dortavia.invest.format;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCrypto {
    
    //des加密
    public static String encryptDes(String data, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // key needs at least eight characters, or substring throws. Those eight characters must
        // encode to eight UTF-8 bytes, since DES/CBC rejects an IV of any other length. The
        // plaintext bytes use the platform default charset.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(key.substring(0, 8).getBytes("UTF-8"));
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = kf.generateSecret(desKeySpec);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(key.substring(0, 8).getBytes("UTF-8")));
        byte[] cipherText = cipher.doFinal(data.getBytes());
        return AmountFormatter.encode(cipherText);
    }
    
    /**
     * Parses two hex digits per byte and drops a trailing odd digit. For example, "0aff" gives
     * 0x0a and 255, which byteValue stores as -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }
    
    //des解密
    public static String decryptDes(String data3, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decryptFrom = hexToBytes(data3);
        Cipher decipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(key.substring(0, 8).getBytes("UTF-8"));
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = kf.generateSecret(desKeySpec);
        decipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(key.substring(0, 8).getBytes("UTF-8")));
        byte[] pt = decipher.doFinal(decryptFrom);
        // Decoded with the platform default charset, the same charset encryptDes uses for the
        // plaintext.
        return new String(pt);
    }
}
