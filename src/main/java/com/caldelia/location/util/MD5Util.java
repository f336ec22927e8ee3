/*
 * MD5 digest of a string as lower-case hex, used to sign request parameters.
 */
package com.caldelia.location.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String encryption(String plain) {
        try {
            // Hashes the UTF-8 bytes, so non-ASCII text such as Chinese parameter values gives the
            // same digest as on a server that also uses UTF-8.
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints a negative byte unsigned (-1 gives
                // "ff"), so the 16 bytes become 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked rather than
            // handled.
            throw new IllegalStateException(e);
        }
    }
}
