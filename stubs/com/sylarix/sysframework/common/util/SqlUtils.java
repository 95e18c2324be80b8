// Stands in for the maker's framework (com.sylarix.sysframework): SQL text helpers.
package com.sylarix.sysframework.common.util;

public class SqlUtils {
    /** The where part for a count(*) query: the conditions without their trailing ORDER BY part. */
    public static String getWherePartForGetCount(String conditions) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\\border\\s+by\\b", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(conditions);
        int last = -1;
        while (m.find()) {
            last = m.start();
        }
        if (last < 0) {
            return conditions;
        }
        // only an ORDER BY outside parentheses (not one inside a sub-query) ends the where part
        int depth = 0;
        for (int i = last; i < conditions.length(); i++) {
            char ch = conditions.charAt(i);
            if (ch == '(') depth++;
            else if (ch == ')') depth--;
        }
        if (depth < 0) {
            return conditions;
        }
        return conditions.substring(0, last);
    }
}
