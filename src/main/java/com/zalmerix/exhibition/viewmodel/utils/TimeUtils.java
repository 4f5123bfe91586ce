/*
 * Converts between millisecond timestamps, date strings and readable durations, and compares or
 * subtracts Dates. Parsing and formatting use the 'yyyy-MM-dd HH:mm' pattern, while
 * convertStrToDate also expects a seconds field. calculateTime chains convertStrToDate and
 * formatDate to show how much of a 30-minute window remains.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 私有的默认时间
     **/
    private static final Long DEFAULT_TIME = 30 * 60 * 1000L;

    /**
     * Splits a millisecond count into days, hours, minutes and seconds by division and remainder;
     * 90061000 gives '1 days 1 hours 1 minutes 1 seconds ' with a trailing space. Negative input
     * gives negative parts.
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + " days " + hours + " hours "
                + minutes + " minutes " + seconds + " seconds ";
    }

    public static String formatDuring(Date begin, Date end) {
        // The result is positive only when end is after begin.
        return formatDuring(end.getTime() - begin.getTime());
    }

    /**
     * 将毫秒时间格式化为 yyyy-MM-dd HH:mm
     *
     * @param time
     * @return
     */
    public static String ms2Date(long time) {
        Date date = new Date(time);
        // Formats in the default locale and the device time zone; seconds are dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Returns whole seconds since the epoch, or 0 when the text does not parse as 'yyyy-MM-dd
     * HH:mm'.
     */
    public static Long str2Long(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        long Unix_timeStamp = 0;
        try {
            date = sdf.parse(time);
            Unix_timeStamp = date.getTime() / 1000;
            // Formatting the value and parsing it back leaves it unchanged.
            String Unix_timeStamp1 = String.format("%d", Unix_timeStamp);
            Unix_timeStamp = Long.parseLong(Unix_timeStamp1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Unix_timeStamp;
    }

    /**
     * Expects 'yyyy-MM-dd HH:mm:ss'. A null string returns the current time, and a string with no
     * space or too few fields throws.
     */
    public static Date convertStrToDate(String strDate) {
        Calendar calendar = Calendar.getInstance();
        if (strDate != null) {
            String[] mStringDate = strDate.split(" ");
            String[] monthFrontStringDate = mStringDate[0].split("-");
            String[] monthLastStringDate = mStringDate[1].split(":");
            // Calendar months are zero-based, so '03' becomes 2. Milliseconds are not set and keep
            // the value they had from the current time.
            calendar.set(Integer.parseInt(monthFrontStringDate[0]), Integer.parseInt(monthFrontStringDate[1]) - 1,
                    Integer.parseInt(monthFrontStringDate[2]), Integer.parseInt(monthLastStringDate[0]),
                    Integer.parseInt(monthLastStringDate[1]), Integer.parseInt(monthLastStringDate[2]));
        }
        return calendar.getTime();
    }

    /**
     * 给时分秒加个0
     */
    public static String addLeftZero(int paramInt) {
        // Pads single digits: 5 gives '05' and 12 gives '12'; 0 already gives '00' through the
        // first branch.
        return paramInt < 10 ? "0" + paramInt : paramInt == 0 ? "00" : "" + paramInt;
    }

    /**
     * 将毫秒数格式化为 时:分:秒
     *
     * @param paramLong
     * @return
     */
    public static String formatDate(Long paramLong) {
        String str = "";
        if (paramLong > 0L) {
            // Hours wrap at 24, so whole days are dropped: 3723000 ms gives '01:02:03', and
            // 90000000 ms gives '01:00:00'.
            int s = (int) (paramLong / 1000L) % 60;
            int m = (int) (paramLong / 60000L % 60L);
            int h = (int) (paramLong / 3600000L % 24L);
            str = addLeftZero(h) + ":" + addLeftZero(m) + ":" + addLeftZero(s);
        } else {
            // Zero or negative input yields the shorter two-field '00:00' rather than three
            // fields.
            str = "00:00";
        }
        return str;
    }

    /**
     * 展现的剩余时间
     *
     * @param startTime
     * @return
     */
    public String calculateTime(String startTime) {
        String mTime = "00:00";
        if (startTime != null) {
            Date now = new Date();
            Date startDate = convertStrToDate(startTime);
            // Remaining ms equals start plus 30 minutes minus now. A start ten minutes ago leaves
            // about 1200000 ms, shown as '00:20:00'; a start more than 30 minutes ago gives
            // '00:00'.
            long m = (startDate.getTime() + DEFAULT_TIME) - now.getTime();
            mTime = formatDate(m);
        }
        return mTime;
    }

    /**
     * Returns 1 when time2 is before time1, 2 when they are equal and 3 when it is after. It
     * returns 0 if either Date is null, because the resulting NullPointerException is swallowed.
     */
    public static int timeCompare(Date time1, Date time2) {
        int result = 0;
        try {
            if (time2.getTime() < time1.getTime()) {
                result = 1;
            } else if (time2.getTime() == time1.getTime()) {
                result = 2;
            } else if (time2.getTime() > time1.getTime()) {
                result = 3;
            }
        } catch (Exception e) {

        }
        return result;
    }

    public static Long getDistanceTimeLong(Date time1, Date time2) {
        Long diff = 0L;
        try {
            long time1L = time1.getTime();
            long time2L = time2.getTime();
            // Only a later time2 yields a difference; the result is 0 otherwise, and also on null
            // input.
            diff = time1L < time2L ? time2L - time1L : 0;
        } catch (Exception e) {

        }
        return diff;
    }
}
