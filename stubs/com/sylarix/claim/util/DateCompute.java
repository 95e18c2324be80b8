// Stands in for the claim system: date arithmetic.
package com.sylarix.claim.util;

import java.text.SimpleDateFormat;

public class DateCompute {

    /** Days from the second date to the first (yyyy-MM-dd, longer text is cut): >= 0 when the first is not earlier. */
    public static int compareDate(String date1, String date2) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long t1 = format.parse(date1.trim().substring(0, 10)).getTime();
        long t2 = format.parse(date2.trim().substring(0, 10)).getTime();
        return (int) Math.round((t1 - t2) / 86400000.0);
    }
}
