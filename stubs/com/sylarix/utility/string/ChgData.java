// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): value helpers.
package com.sylarix.utility.string;

public class ChgData {
    /** "0" for null or empty text, else the text. */
    public static String chgStrZero(String s) {
        if (s == null || s.trim().length() == 0) {
            return "0";
        }
        return s;
    }

    /** "" for null, else the date's own text. */
    public static String nullToString(java.util.Date date) {
        return date == null ? "" : date.toString();
    }
}
