// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): string helpers.
package com.sylarix.utility.string;

import java.math.BigDecimal;

public class Str {
    /** Rounds half up on the decimal text of the value, so 1250.005 gives 1250.01 at scale 2. */
    public static double round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** Drops trailing blanks; null stays null. */
    public static String rightTrim(String s) {
        if (s == null) {
            return null;
        }
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    /** Every occurrence of from replaced by to. */
    public static String replace(String src, String from, String to) {
        if (src == null || from == null || from.length() == 0) {
            return src;
        }
        return src.replace(from, to == null ? "" : to);
    }

    /** "0" for null or empty text, else the text. */
    public static String chgStrZero(String s) {
        if (s == null || s.trim().length() == 0) {
            return "0";
        }
        return s;
    }

    /**
     * Escapes a message for a quoted string on the page: backslash, quotes and line breaks.
     * Other text, Chinese included, is unchanged; null gives "".
     */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static String op(String sign) {
        return sign == null || sign.trim().length() == 0 ? "=" : sign.trim();
    }

    /**
     * A condition to append to a where part: " AND field sign 'value'", with "like" and the query
     * pages' "*" matching the value anywhere ('%value%'). An empty value gives "".
     */
    public static String convertString(String field, String value, String sign) {
        if (value == null || value.trim().length() == 0) {
            return "";
        }
        String v = replace(value.trim(), "'", "''");
        String op = op(sign);
        if (op.equalsIgnoreCase("like") || op.equals("*")) {
            return " AND " + field + " LIKE '%" + v + "%'";
        }
        return " AND " + field + " " + op + " '" + v + "'";
    }

    /** As convertString for a date column: " AND field sign to_date('value','yyyy-mm-dd')". */
    public static String convertDate(String field, String value, String sign) {
        if (value == null || value.trim().length() == 0) {
            return "";
        }
        String v = replace(value.trim(), "'", "''");
        return " AND " + field + " " + op(sign) + " to_date('" + v + "','yyyy-mm-dd')";
    }
}
