/*
 * Stateless date helpers. Two methods measure whole minutes between instants, and the rest parse
 * or format dates with a new SimpleDateFormat on each call. Each formatting helper uses the
 * default time zone and locale, so the same instant can print differently on different devices.
 * today and yesterday give the current and previous day as dd/MM/yyyy.
 */
package com.galdedex.assistmanager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static int getTimeDiffInMinutes(long startDate, long endDate) {
        long diffInMillis = endDate - startDate;
        // toMinutes truncates toward zero, so 150000 ms gives 2 and -90000 ms gives -1. The result
        // is negative when endDate is earlier than startDate.
        long diffInMin = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);
        return (int) diffInMin;
    }

    public static int getTimeDiffInMinutes(Date startDate, Date endDate) {
        long diffInMillis = endDate.getTime() - startDate.getTime();
        // Integer division by 60000 truncates the same way: 119999 ms between the dates gives 1.
        long diffInMin = diffInMillis / (60 * 1000);
        return (int) diffInMin;
    }

    public static Date getDateFromFormat(String dateText, SimpleDateFormat outputFormat) throws ParseException {
        // The parameter named outputFormat is used here to parse. Text that the pattern cannot
        // parse throws ParseException to the caller.
        return outputFormat.parse(dateText);
    }

    public static String getDateStringFromFormat(Date date, SimpleDateFormat outputFormat) {
        return outputFormat.format(date);
    }

    public static String getDateInDDMMM(String dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A null or non-numeric string makes parseLong throw NumberFormatException. That is
            // caught and the method returns "". For "0", the output is "01 Jan" in a UTC zone.
            calendar.setTimeInMillis(Long.parseLong(dateInMillis));
        } catch (Exception ex) {
            return "";
        }
        Date currenTimeZone = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        return sdf.format(currenTimeZone);
    }

    /**
     * Returns date in dd/MM/yyyy format.
     *
     * @param dateInMillis time in milliseconds
     * @return String
     */
    public static String getDateInDDMMMYYYY(long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(dateInMillis);
        } catch (Exception ex) {
            return "";
        }
        Date currenTimeZone = calendar.getTime();
        // Day comes first, so a moment on the 5th day of the 3rd month prints as "05/03/<year>".
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(currenTimeZone);
    }

    /**
     * Returns date in specified format.
     *
     * @param date
     * @param format
     * @return String
     */
    public static String getDateInFormat(Date date, String format) {

        // A new formatter per call means no formatter state is shared between callers. An invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String getDateInFormat_dd_mmm_yyy(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(date);
    }

    public static int getYearInt(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);
        // The four-digit year is formatted to text and then parsed back to an int.
        return Integer.parseInt(currentYear);
    }

    public static int getMonthInt(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String currentMonth = sdf.format(date);
        // The "MM" pattern gives months numbered 1 to 12, unlike Calendar.MONTH, which counts from
        // 0.
        return Integer.parseInt(currentMonth);
    }

    public static String getMonthNameString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        return sdf.format(date);
    }

    public static int getDayOfMonthInt(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String currentDay = sdf.format(date);
        return Integer.parseInt(currentDay);
    }

    public static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currenTimeZone = sdf.format(new Date());
        return currenTimeZone;
    }

    public static String yesterday() {
        final Calendar cal = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so the 1st of March gives the
        // last day of February.
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currenTimeZone = sdf.format(cal.getTime());
        return currenTimeZone;
    }
}
