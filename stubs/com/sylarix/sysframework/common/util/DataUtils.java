// Stands in for the maker's framework (com.sylarix.sysframework): data helpers.
package com.sylarix.sysframework.common.util;

public class DataUtils {
    /** "0" for null or empty text, else the text. */
    public static String nullToZero(String s) {
        if (s == null || s.trim().length() == 0) {
            return "0";
        }
        return s;
    }
}
