// Stand-in for the baseline library's DateUtils (not served by any registry).
package com.android.baseline.widget.calendar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /** Reads date in the from pattern and writes it in the to pattern; unreadable dates come back as given. */
    public static String formatDate(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
