/*
 * Formats millisecond timestamps with fixed patterns, and turns a saved date-time string into
 * today, yesterday or its date part.
 */
package com.pelmerix.primeunioncharge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    /**
     * A new SimpleDateFormat is made per call, because its instances must not be shared between
     * threads.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String longDate2String(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** yyyy-MM-dd HH:mm */
    public static String longDate2StringNOss(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** HH:mm */
    public static String longDate2Stringums(long time) {
        return format("HH:mm", time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 今天 / 昨天 / yyyy-MM-dd
     */
    public static String friendlyTimeFormat2(String time) {
        Calendar then = Calendar.getInstance();
        try {
            then.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            // Text that does not parse is returned unchanged.
            return time;
        }
        Calendar day = Calendar.getInstance();
        // Compares against today first, then moves the calendar back one day and compares against
        // yesterday. Calendar.add carries into the year, so the first day of a year still matches
        // the last day of the year before. A time from the day before yesterday fails both checks.
        for (String name : new String[]{"今天", "昨天"}) {
            if (day.get(Calendar.YEAR) == then.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                return name;
            }
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
        // Older or future times return their first ten characters, which is the yyyy-MM-dd part.
        return time.substring(0, 10);
    }
}
