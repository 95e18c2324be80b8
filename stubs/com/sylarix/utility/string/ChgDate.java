// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): date text helpers.
package com.sylarix.utility.string;

import java.text.SimpleDateFormat;

public class ChgDate {
    public ChgDate() {
    }

    /** Now, formatted with a SimpleDateFormat pattern such as "yyyy-MM-dd HH:mm:ss". */
    public String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new java.util.Date());
    }

    /**
     * Normalises date text to yyyy-MM-dd (followed by HH:mm:ss when the text has a time):
     * "2020/1/5" gives "2020-01-05". Null or empty gives "". Text that is no date stays as it is.
     */
    public String toFormat(String date) {
        if (date == null || date.trim().length() == 0) {
            return "";
        }
        String[] parts = date.trim().split("[^0-9]+");
        if (parts.length < 3 || parts[0].length() != 4) {
            return date.trim();
        }
        StringBuilder sb = new StringBuilder(parts[0]);
        String[] sep = {"-", "-", " ", ":", ":"};
        for (int i = 1; i < parts.length && i < 6; i++) {
            sb.append(sep[i - 1]).append(parts[i].length() < 2 ? "0" + parts[i] : parts[i]);
        }
        if (parts.length == 4) {
            sb.append(":00:00");
        } else if (parts.length == 5) {
            sb.append(":00");
        }
        return sb.toString();
    }
}
