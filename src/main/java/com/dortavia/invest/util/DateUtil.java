/*
 * Converts between date strings, Unix-second strings and formatted output. Parsing and formatting
 * use SimpleDateFormat with the default time zone. The parsers go through toUnixSeconds and then
 * formatTimestamp, and return "" when parsing fails. formatDateTime and formatDate hand strings to
 * each other depending on whether they contain "T". formatDuration renders a second count in days,
 * hours, minutes and seconds.
 */
package com.dortavia.invest.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static final String PATTERN_FULL_TIME = "yyyy-MM-dd HH:mm:ss";


    public static String currentTimestamp() {
        // Whole seconds since the epoch; the millisecond remainder is dropped by integer division.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 将秒数转换成  天 小时 分 秒 的形式
     * @param date
     * @return
     */
    public static String formatDuration(long date) {
        String ris = "";
        long minuteAdd = 60;
        long secondsPerDay = minuteAdd * minuteAdd * 24;//一天的秒数

        // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, so the result is
        // "1天1小时1分1秒".
        long days = date/secondsPerDay;
        long hours = (date % secondsPerDay)/(minuteAdd * minuteAdd);
        long minutes = (date % secondsPerDay) % (minuteAdd * minuteAdd) /minuteAdd;
        long seconds = (date % secondsPerDay) % (minuteAdd * minuteAdd) %minuteAdd;

        // Zero units are skipped except seconds, so 3600 becomes "1小时0秒".
        if (days > 0) {
            ris = days+"天";
        }
        if (hours > 0) {
            ris = ris + hours + "小时";
        }
        if (minutes > 0) {
            ris = ris + minutes + "分";
        }
        return ris + seconds + "秒";
    }


    /**
     * e.g. 1988-08-18T00:00:00
     * @param str
     * @return
     */
    public static String formatDateTime(String str, String pattern) {
        String ris = "";
        if (str != null) {
            //不含T时按普通日期时间解析
            if (str.indexOf("T") == -1) {
                // formatDate sends "T" strings back here and formatDateTime sends the rest to
                // formatDate, so each hands off only the case the other handles and the two never
                // loop.
                return formatDate(str, pattern);
            }
            try {
                String[] arr = str.split("T");
                if (arr != null && arr.length == 2) {
                    // "1988-08-18T00:00:00" becomes "1988-08-18 00:00:00". A string with more than
                    // one "T" fails the length check and returns "".
                    String regex = arr[0]+" "+arr[1];

                    // On a parse failure toUnixSeconds returns "", which formatTimestamp turns
                    // into "".
                    String timeStamp = toUnixSeconds(regex, PATTERN_FULL_TIME);
                    ris = formatTimestamp(timeStamp, pattern);

                }
            } catch (Exception ex) {

            }
        }
        return ris;
    }


    /**
     * e.g.1988-08-18 00:00:00
     * @param str
     * @return
     */
    public static String formatDate(String str,String pattern) {
        String ris = "";
        if (str != null) {
            //兼容含T的格式
            if (str.indexOf("T") != -1) {
                ris = formatDateTime(str, pattern);
            } else {
                try {
                    String timeStamp = toUnixSeconds(str, PATTERN_FULL_TIME);
                    ris = formatTimestamp(timeStamp, pattern);
                } catch (Exception ex) {}
            }
        }
        return ris;
    }


    /**
     * 格式为：2014-06-11 10:58
     * 有效格式字段为：年-月-日 小时:分
     * @param dateStr
     * @return
     */
    public static String formatDateMinute(String dateStr,String pattern) {
        String ris = "";
        if (dateStr != null) {
            if (dateStr.indexOf("T") != -1) {
                ris = formatDateTime(dateStr, pattern);
            } else {
                try {
                    // Only minute precision is accepted here, e.g. "2014-06-11 10:58".
                    String tmpDateString = toUnixSeconds(dateStr, "yyyy-MM-dd HH:mm");
                    ris = formatTimestamp(tmpDateString, pattern);
                } catch (Exception ex) {}
            }
        }
        return ris;
    }


    public static String formatTimestamp(String str,String pattern) {
        // The literal text "null" is treated like a missing value.
        if (str == null || str.isEmpty() || str.equals("null")) return "";
        if (pattern == null || pattern.isEmpty()) pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateformat = new SimpleDateFormat(pattern);

        // 秒转毫秒
        long unixTime = Long.valueOf( str + "000");
        return dateformat.format(new Date(unixTime));
    }

    ///// Unix TimeStamp Date FORMAT
    public static String toUnixSeconds(String dateStr, String dateFormat) {
        String ris = "";
        try
        {
            // Sub-second parts are truncated by the division. Failures print the stack trace and
            // fall through to return "".
            return String.valueOf((new SimpleDateFormat(dateFormat)).parse(dateStr).getTime() / 1000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ris;
    }
}
