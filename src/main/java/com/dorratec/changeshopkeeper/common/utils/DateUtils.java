/*
 * Converts between timestamp strings counted in seconds and formatted date strings, using
 * SimpleDateFormat in the default time zone. compareDate formats both timestamps through
 * timeStamp2Date, parses them back with the same pattern and compares the resulting Calendars.
 * date2TimeStamp performs the reverse of timeStamp2Date, turning a date string into seconds.
 */
package com.dorratec.changeshopkeeper.common.utils;

import com.dorratec.changeshopkeeper.common.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public final static String TAG = DateUtils.class.getSimpleName();

    /**
     * 比较两个秒级时间戳：小于返回负数，等于返回0，大于返回正数
     *
     * @return 返回值类型为：int
     */
    static public int compareDate(String s, String t) {
        int result = 0;
        // Uses the same pattern that timeStamp2Date applies when format is null, so the round trip
        // parses what it formats.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // An empty or "null" input becomes "", which makes parse throw; that is reported as an
        // IllegalArgumentException, like the NumberFormatException of a non-numeric input.
        try {
            c1.setTime(df.parse(timeStamp2Date(s, null)));
            c2.setTime(df.parse(timeStamp2Date(t, null)));
        } catch (ParseException e) {
            Log.d(TAG, "格式不正确");
            throw new IllegalArgumentException("格式不正确", e);
        }
        // Calendar.compareTo returns -1, 0 or 1 from the two instants.
        result = c1.compareTo(c2);
        if (result == 0)
            Log.d(TAG, "c1相等c2");
        else if (result < 0)
            Log.d(TAG, "c1小于c2");
        else
            Log.d(TAG, "c1大于c2");

        return result;
    }

    public static String date2TimeStamp(String date_str, String format) {
        String timeStamp = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // getTime() is in milliseconds; integer division truncates to whole seconds. Any
            // failure (null input, bad pattern, unparseable text) is printed and leaves "".
            timeStamp = String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /*
     * 当前时间戳（秒）
     */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" multiplies by 1000 as text, so "12" becomes 12000 ms. Input that is not
        // numeric throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }


}
