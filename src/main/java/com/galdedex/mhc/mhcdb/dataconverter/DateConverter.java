/*
 * Room type converters between Date and epoch milliseconds, passing null through unchanged in both
 * directions.
 */
package com.galdedex.mhc.mhcdb.dataconverter;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
