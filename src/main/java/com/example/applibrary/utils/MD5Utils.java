/*
 * Hashes a string with MD5 and returns the digest as hex text. Any failure, including a null
 * argument, comes out as an unchecked RuntimeException.
 */
package com.example.applibrary.utils;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String getMd5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and formatting with %02x keeps leading zeros, so byte -1 gives
                // ff and byte 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
