/*
 * Converts epoch milliseconds to a Date through a Calendar in the default time zone.
 */
package com.galdedex.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static Date getDateFromTimeMilisec(long longValue) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(longValue);
        return cal.getTime();
    }
}
