// Stands in for the claim system: date arithmetic.
package com.sylarix.claim.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateCompute {

    /**
     * Days from the second date to the first: >= 0 when the first is not earlier. A date is yyyy-MM-dd
     * (longer text is cut) or the text of java.util.Date.toString().
     */
    public static int compareDate(String date1, String date2) throws Exception {
        return (int) Math.round((time(date1) - time(date2)) / 86400000.0);
    }

    private static long time(String date) throws Exception {
        String text = date.trim();
        if (text.matches("\\d{4}-.*")) {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text.substring(0, 10)).getTime();
        }
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text).getTime();
    }
}
