/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 lowercase hex digits.
 * An unavailable algorithm is rethrown unchecked.
 */
package com.pelletia.cn.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static String MD5(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            // Signum 1 keeps the value positive. %032x restores the leading zeros that BigInteger
            // drops when a digest begins with zero bytes.
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
