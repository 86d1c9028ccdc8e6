package com.lk.xiaoeetong.athtools.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

public class PhoneInfo {

    /**
     * The request signature: MD5, in lower-case hex, of "key=value" of the named keys in the order
     * given, joined with "&".
     */
    public static String getSign(String[] keys, TreeMap map) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Keys {"a","b"} with a=1 and b=2 sign "a=1&b=2". A key missing from the map appends
            // "null", and values are not encoded.
            text.append(key).append('=').append(map.get(key));
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads leading zero bytes, so the result
            // is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
