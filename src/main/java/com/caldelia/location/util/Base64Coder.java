/*
 * Base64 of a file's bytes for the avatar upload: encodeLines breaks the text into lines of 76
 * characters.
 */
package com.caldelia.location.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Coder {
    private Base64Coder() {
    }

    public static String encodeLines(byte[] in) {
        return Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(in);
    }
}
