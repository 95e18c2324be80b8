// Stands in for the maker's framework (com.sylarix.sysframework): date/time value with a precision.
package com.sylarix.sysframework.common.datatype;

import java.util.Calendar;
import java.util.Date;

/**
 * A java.util.Date with a precision, given as a two-digit type code: the first digit is the first
 * field kept, the second the last field kept (1 year, 2 month, 3 day, 4 hour, 5 minute, 6 second).
 * So 11 is yyyy, 12 yyyy-MM, 13 yyyy-MM-dd, 15 yyyy-MM-dd HH:mm, 16 yyyy-MM-dd HH:mm:ss, 45 HH:mm.
 * Fields after the last kept one are zero (month and day one). toString() renders the kept fields.
 *
 * An empty DateTime (new DateTime(), or built from null or empty text, or read from a SQL NULL)
 * renders as "" and is stored as NULL; as a Date it holds the time it was built.
 * getYear() is the full year, getMonth() is 1-based and getDay() is the day of the month.
 */
public class DateTime extends Date {
    private static final long serialVersionUID = 1L;

    private int type = 16;
    private boolean empty;

    public DateTime() {
        super();
        empty = true;
    }

    public DateTime(Date date) {
        this(date, date instanceof DateTime ? ((DateTime) date).type : 16);
    }

    public DateTime(Date date, int type) {
        super();
        this.type = checkType(type);
        if (date == null || (date instanceof DateTime && ((DateTime) date).empty)) {
            empty = true;
        } else {
            setTime(truncate(date.getTime(), this.type));
        }
    }

    public DateTime(String text) {
        this(text, 0);
    }

    /** Parses text at the given precision; type 0 takes the precision from the text. */
    public DateTime(String text, int type) {
        super();
        int start = type == 0 ? 1 : checkType(type) / 10;
        String s = text == null ? "" : text.trim();
        if (s.length() == 0 || s.equalsIgnoreCase("null")) {
            this.type = type == 0 ? 13 : type;
            empty = true;
            return;
        }
        int[] f = new int[7];
        int n = 0;
        if (s.matches("\\d{5,14}")) {
            int[] widths = {4, 2, 2, 2, 2, 2};
            int pos = 0;
            for (int i = start - 1; i < 6 && pos + widths[i] <= s.length(); i++) {
                f[i + 1] = Integer.parseInt(s.substring(pos, pos + widths[i]));
                pos += widths[i];
                n++;
            }
        } else {
            String[] parts = s.split("[^0-9]+");
            int i = start;
            for (String p : parts) {
                if (p.length() == 0) {
                    continue;
                }
                if (i > 6) {
                    break;
                }
                f[i++] = Integer.parseInt(p.length() > 9 ? p.substring(0, 9) : p);
                n++;
            }
        }
        if (n == 0) {
            throw new IllegalArgumentException("not a date: " + text);
        }
        this.type = type == 0 ? 10 + n : type;
        int end = this.type % 10;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setLenient(false);
        c.set(start <= 1 ? f[1] : 1970, start <= 2 && end >= 2 && f[2] > 0 ? f[2] - 1 : 0,
                start <= 3 && end >= 3 && f[3] > 0 ? f[3] : 1,
                end >= 4 ? f[4] : 0, end >= 5 ? f[5] : 0, end >= 6 ? f[6] : 0);
        try {
            setTime(c.getTimeInMillis());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("not a date: " + text);
        }
    }

    private static int checkType(int type) {
        int start = type / 10;
        int end = type % 10;
        if (start < 1 || end > 6 || start > end) {
            throw new IllegalArgumentException("DateTime type " + type);
        }
        return type;
    }

    private static long truncate(long time, int type) {
        int end = type % 10;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.MILLISECOND, 0);
        if (end < 6) c.set(Calendar.SECOND, 0);
        if (end < 5) c.set(Calendar.MINUTE, 0);
        if (end < 4) c.set(Calendar.HOUR_OF_DAY, 0);
        if (end < 3) c.set(Calendar.DAY_OF_MONTH, 1);
        if (end < 2) c.set(Calendar.MONTH, 0);
        return c.getTimeInMillis();
    }

    /** Now, to the millisecond; renders as yyyy-MM-dd HH:mm:ss. */
    public static DateTime current() {
        DateTime now = new DateTime();
        now.empty = false;
        now.type = 16;
        return now;
    }

    public boolean isEmpty() {
        return empty;
    }

    public int getType() {
        return type;
    }

    private Calendar calendar() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getTime());
        return c;
    }

    private DateTime add(int field, int amount) {
        Calendar c = calendar();
        c.add(field, amount);
        DateTime result = new DateTime();
        result.empty = false;
        result.type = type;
        result.setTime(c.getTimeInMillis());
        return result;
    }

    public DateTime addDay(int days) {
        return add(Calendar.DAY_OF_MONTH, days);
    }

    public DateTime addMonth(int months) {
        return add(Calendar.MONTH, months);
    }

    public DateTime addYear(int years) {
        return add(Calendar.YEAR, years);
    }

    /** Days from (date1, hour1) to (date2, hour2), i.e. date2 - date1, in whole days. */
    public static int intervalDay(DateTime date1, int hour1, DateTime date2, int hour2) {
        long day1 = epochDay(date1);
        long day2 = epochDay(date2);
        return (int) (((day2 * 24 + hour2) - (day1 * 24 + hour1)) / 24);
    }

    private static long epochDay(DateTime d) {
        Calendar c = d.calendar();
        return java.time.LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH)).toEpochDay();
    }

    public int getYear() {
        return calendar().get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar().get(Calendar.DAY_OF_MONTH);
    }

    public String toString() {
        return empty ? "" : toString(type);
    }

    /** The fields of the given type code, e.g. toString(13) gives yyyy-MM-dd. */
    public String toString(int type) {
        if (empty) {
            return "";
        }
        checkType(type);
        Calendar c = calendar();
        int[] v = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        String[] before = {"", "-", "-", " ", ":", ":"};
        StringBuilder sb = new StringBuilder();
        for (int i = type / 10; i <= type % 10; i++) {
            if (sb.length() > 0) {
                sb.append(before[i - 1]);
            }
            String s = String.valueOf(v[i - 1]);
            if (i == 1) {
                while (s.length() < 4) s = "0" + s;
            } else if (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
