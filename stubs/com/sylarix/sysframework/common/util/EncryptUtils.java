// Stands in for the maker's framework (com.sylarix.sysframework): one-way password digest.
package com.sylarix.sysframework.common.util;

import java.security.MessageDigest;

public class EncryptUtils {
    public EncryptUtils() {
    }

    /** MD5 digest of the UTF-8 text as 32 hex digits; null gives null. */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
