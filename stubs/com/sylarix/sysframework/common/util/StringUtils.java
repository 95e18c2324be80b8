// Stands in for the maker's framework (com.sylarix.sysframework): string helpers.
package com.sylarix.sysframework.common.util;

public class StringUtils {
    /**
     * Drops trailing blanks; null gives "" (the DTO setters pass column values through here, and the code
     * reads an empty column, which the database returns as NULL, as "").
     */
    public static String rightTrim(String s) {
        if (s == null) {
            return "";
        }
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    /** Drops leading blanks; null stays null. */
    public static String leftTrim(String s) {
        if (s == null) {
            return null;
        }
        int start = 0;
        while (start < s.length() && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        return s.substring(start);
    }

    /** s repeated n times ("" for n <= 0). */
    public static String newString(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static String upperCaseFirstChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
