// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): a date read from text.
package com.sylarix.utility.string;

import com.sylarix.sysframework.common.datatype.DateTime;

/** A date from text such as "2020-01-05" (a time part is kept as well). */
public class Date extends java.util.Date {
    public Date(String text) {
        super();
        DateTime dateTime = new DateTime(text);
        if (dateTime.isEmpty()) {
            throw new IllegalArgumentException("not a date: " + text);
        }
        setTime(dateTime.getTime());
    }
}
