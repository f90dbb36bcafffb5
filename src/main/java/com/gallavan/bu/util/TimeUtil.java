/*
 * Date and time helpers built on SimpleDateFormat, java.time, Commons DateUtils and Persian
 * calendar conversion: parsing, reformatting, differences between times, fixed period lengths in
 * seconds and current-time strings. Most parsers catch their exceptions, print the stack trace and
 * return a fallback such as "", 0, 0L or null, so callers see failure only through that value.
 * Units differ: getUnixTimeSeconds, isUnixTimeValid and dateTimeToUnixSeconds use seconds, while
 * unixDiff, unixToFormat and formattedTimeToUnix use milliseconds. Methods that read the clock or
 * parse to an instant use the JVM default time zone.
 */
package com.gallavan.bu.util;

import com.github.mfathi91.time.PersianDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang3.time.DateUtils;

public class TimeUtil {

    public final static String FLIGHT_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public final static String LOG_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_FORMAT = "yyyy-MM-dd";
    public final static String TIME_FORMAT = "HH:mm:ss";
    /**
     * Five minutes in milliseconds: 5*60*1000 = 300000.
     */
    public static final long ONLINE_TIME = 5*60*1000;

    /**
     * Adds hours and minutes from space-separated tokens such as "2H 30m", giving 150; double
     * quotes are stripped first. A token containing h is read as hours, otherwise one containing m
     * as minutes, after those letters are deleted, and a later token overwrites an earlier one.
     * Null returns 0, but a token such as "2hrs" leaves "2rs" and throws NumberFormatException.
     */
    public Integer timeConvert(String timeStr){
        if(timeStr == null)
            return 0;
        int minute = 0, hour = 0;
        String[] splitted = timeStr.replaceAll("\"", "").split(" ");
        for(int i=0;i<splitted.length;i++){
            if(splitted[i].contains("H") || splitted[i].contains("h")){
                String h = splitted[i].replaceAll("h","").replaceAll("H","").replaceAll(" ", "");
                hour = Integer.parseInt(h);
            }
            else if(splitted[i].contains("M") || splitted[i].contains("m")){
                String m = splitted[i].replaceAll("m","").replaceAll("M","").replaceAll(" ", "");
                minute = Integer.parseInt(m);
            }
        }
        return hour*60+minute;
    }

    /**
     * Parses both strings with formatDate and splits time2 minus time1 into days, hours, minutes
     * and seconds, e.g. a 90061000 ms gap gives "1days 1H 1M 1S ". A gap where time2 is earlier
     * gives negative fields, and a parse failure returns "".
     */
    public String calDuration(String time1, String time2, String formatDate) {
        if(time1 != "" && time2 != ""){
            SimpleDateFormat format = new SimpleDateFormat(formatDate);
            try {
                Date d1 = format.parse(time1);
                Date d2 = format.parse(time2);
                //in milliseconds
                long diff = d2.getTime() - d1.getTime();
                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);
                return diffDays+"days "+diffHours+"H "+
                        diffMinutes+"M "+diffSeconds+"S ";
            } catch (Exception e) {
                e.printStackTrace();
             }
        }

        return "";
    }


    /**
     * Reads year, month and day from fixed positions 0-4, 5-7 and 8-10, so the input must begin in
     * yyyy-MM-dd layout; later characters are ignored. Returns PersianDate's toString, or "" if
     * parsing, the range check or the conversion fails.
     */
    public String convertMiladiToShamsi(String mDate){
        PersianDate persianDate = null;
        try {
            int year = Integer.parseInt(mDate.substring(0, 4));
            int month = Integer.parseInt(mDate.substring(5, 7));
            int day = Integer.parseInt(mDate.substring(8, 10));
            LocalDate gregDate = LocalDate.of(year, month, day);
            persianDate = PersianDate.fromGregorian(gregDate);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return persianDate == null ? "" : persianDate.toString();
    }

    /**
     * Converts "H:mm" to seconds, e.g. "2:30" gives 2*3600+30*60 = 9000; any third field is
     * ignored.
     */
    public static int getHMtoS(String time) {
        String[] splitted = time.split(":");
        int H = Integer.parseInt(splitted[0]);
        int m = Integer.parseInt(splitted[1]);
        return m*60 + H*60*60;
    }

    /**
     * Uses the same split as getHMtoS but returns minutes, e.g. "2:30" gives 150. Input with fewer
     * than two parts throws ArrayIndexOutOfBoundsException.
     */
    public static int timeToMinute(String time) {
        String[] timeArray = time.split(":");
        int h = Integer.parseInt(timeArray[0]);
        int m = Integer.parseInt(timeArray[1]);
        return h*60+m;
    }
    /**
     * Keeps the text before 'T' and the first two colon fields after it, so "yyyy-MM-ddT03:04:05"
     * becomes "yyyy-MM-dd 03:04". Input without a 'T' throws ArrayIndexOutOfBoundsException.
     */
    public static String getDateTimeFormat(String dateTime) {
        String mDate = "";
        String[] arrayDate = dateTime.split("T");
        mDate+= arrayDate[0]+" ";
        String[] arrayTime = arrayDate[1].split(":");
        mDate += arrayTime[0] + ':' +arrayTime[1];
        return mDate;
    }

    /**
     * Whole minutes from t1 to t2, both in "yyyy-MM-dd HH:mm". The result is negative if t2 is
     * earlier and truncated toward zero; it is 0 when either string is empty or unparsable. Null
     * input throws.
     */
    public static int getDuration(String t1, String t2) {
        if (!t1.equals("") && !t2.equals("") ) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date d1 = format.parse(t1);
                Date d2 = format.parse(t2);
                //in milliseconds
                long diff = d2.getTime() - d1.getTime();
                diff /= (60 * 1000);
                return (int)diff;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * The pattern is read by DateTimeFormatter, while getNDaysAgoDate and yesterday take
     * SimpleDateFormat patterns, whose letters differ in a few cases.
     */
    public static String now(String dtFormat)
    {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(dtFormat);
        LocalDateTime localDateTime = LocalDateTime.now();
        return dtf.format(localDateTime);
    }

    public static String now()
    {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime localDateTime = LocalDateTime.now();
        return dtf.format(localDateTime);
    }

    public static String today()
    {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDateTime localDateTime = LocalDateTime.now();
        return dtf.format(localDateTime);
    }


    /**
     * Moves n calendar days back from now with DateUtils.addDays; a negative n gives a future
     * date.
     */
    public static String getNDaysAgoDate(String dtFormat, int n) {
        SimpleDateFormat sdf = new SimpleDateFormat(dtFormat);
        Date date = DateUtils.addDays(new Date(), -n);
        return sdf.format(date);
    }

    public static String yesterday(String dtFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dtFormat);
        Date date = DateUtils.addDays(new Date(), -1);
        return sdf.format(date);
    }

    /**
     * Takes the date part of now() and removes its dashes, giving yyyyMMdd.
     */
    public static String dateAsName() {
        String date = now();
        date = date.split(" ")[0];
        date = date.replace("-","");
        return date;
    }

    /**
     * Uses a fixed 365-day year with no leap days; monthInSeconds likewise assumes 30 days.
     */
    public static long yearInSeconds() {
        return 365 * dayInSeconds();
    }
    public static long yearInMillis() {
        return yearInSeconds()*1000;
    }

    public static long monthInSeconds() {
        return 30 * dayInSeconds();
    }

    public static long weekInSeconds() {
        return 7 * dayInSeconds();
    }
    public static long dayInSeconds() {
        return 24 * hourInSeconds();
    }

    public static long hourInSeconds() {
        return 60 * 60;
    }
    public static long getUnixTimeMillis() {
        return System.currentTimeMillis();
    }
    public static long getUnixTimeSeconds() {
        return getUnixTimeMillis() / 1000;
    }

    /**
     * True only when the seconds value is strictly after the current second, so a millisecond
     * value almost always counts as in the future.
     */
    public static boolean isUnixTimeValid(long unix) {
        long now = getUnixTimeSeconds();
        if(unix > now) {
            return true;
        }
        return false;
    }

    /**
     * Unparsable text prints a stack trace and returns false.
     */
    public static boolean isUnixTimeValid(String unix) {
        try {
            long unixTime = Long.parseLong(unix);
            return isUnixTimeValid(unixTime);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Absolute gap in milliseconds, so unixTime must be epoch milliseconds; unixDiffSeconds
     * divides the same gap by 1000. A null argument throws on unboxing.
     */
    public static Long unixDiff(Long unixTime) {
        return Math.abs(getUnixTimeMillis() - unixTime);
    }
    public static Long unixDiffSeconds(Long unixTime) {
        return Math.abs(getUnixTimeMillis() - unixTime) / 1000;
    }

    /**
     * Splits the seconds from unixTime to now into years of 365 days, days, hours, minutes and
     * seconds, leaving out zero units. For example, a gap of 90061 gives "1 day 1 hour 1 minute 1
     * second ". unixTime must be in seconds; a zero gap or a future time returns "".
     */
    public static String unixDiffSecondsFormatted(Long unixTime) {
        String formattedDuration = "";
        Long diff = getUnixTimeSeconds() - unixTime;
        Long minute = 60L;
        Long hour = 60 * minute;
        Long day = 24*hour;
        Long year = 365*day;

        // first calculate years
        if(diff >= year)
        {
            int y = (int)(diff/year);
            diff = diff%year;
            formattedDuration += y + " Year ";
        }

        // then days
        if(diff >= day)
        {
            int d = (int)(diff/day);
            diff = diff%day;
            formattedDuration += d + " day ";
        }

        // then hours
        if(diff >= hour)
        {
            int h = (int)(diff/hour);
            diff = diff%hour;
            formattedDuration += h + " hour ";
        }

        // then minutes
        if(diff >= minute)
        {
            int m = (int)(diff/minute);
            diff = diff%minute;
            formattedDuration += m + " minute ";
        }
        if(diff > 0)
        {
            formattedDuration += diff + " second ";
        }
        return formattedDuration;
    }


    /**
     * Parse errors return 0L, which is the same value as the epoch itself rather than null.
     */
    public static Long dateTimeToUnixSeconds(String dateTime, String dtFormat) {
        try {
            return new SimpleDateFormat(dtFormat).
                    parse(dateTime).getTime()
                        / 1000;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Finds the Jalali month that contains a yyyy-MM-dd Gregorian date and returns that month's
     * first and last days converted back to Gregorian. The month is lowered by one before
     * conversion and raised by one on both results, to match the zero-based months used by
     * JalaliDate. Both bounds are also printed to standard output.
     */
    public static IntervalDate convertGregorianDateToJalaliMonthInterval(String date) {
        IntervalDate interval = new IntervalDate();
        String[] dArr = date.split("-");
        int y = Integer.parseInt(dArr[0]);
        int m = Integer.parseInt(dArr[1]) - 1;
        int d = Integer.parseInt(dArr[2]);
        JalaliDate.YearMonthDate jDate = JalaliDate.gregorianToJalali(new JalaliDate.YearMonthDate(y,m,d));
        JalaliDate.YearMonthDate startMonth = new JalaliDate.YearMonthDate(jDate.getYear(), jDate.getMonth(), jDate.getMonth());
        JalaliDate.YearMonthDate endMonth = new JalaliDate.YearMonthDate(jDate.getYear(), jDate.getMonth(), jDate.getMonth());
        startMonth.setDate(1);
        // months are zero-based: 0-5 have 31 days, 6-10 have 30, the last has 29 (30 in leap years)
        if(jDate.getMonth() <= 5) {
            endMonth.setDate(31);
        }else if(jDate.getMonth() <= 10) {
            endMonth.setDate(30);
        }else{
            endMonth.setDate(29);
        }

        // Replaces the 29 set above with 30, only for the last month of a leap year.
        if(JalaliDate.isLeapYear(jDate.getYear()) && jDate.getMonth() == 11) {
            endMonth.setDate(30);
        }
        System.out.println("start " + startMonth);
        System.out.println("end " + endMonth);
        JalaliDate.YearMonthDate gStart = JalaliDate.jalaliToGregorian(startMonth);
        JalaliDate.YearMonthDate gEnd = JalaliDate.jalaliToGregorian(endMonth);
        gStart.setMonth(gStart.getMonth() + 1);
        gEnd.setMonth(gEnd.getMonth() + 1);
        interval.setStartDate(gStart.getFormatted());
        interval.setEndDate(gEnd.getFormatted());
        return interval;
    }


    public static String calendarToFormatted(Calendar calendar, String formatStr) {
        SimpleDateFormat fmt = new SimpleDateFormat(formatStr);
        return fmt.format(calendar.getTime());
    }

    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll over
     * instead of failing; a real parse failure returns null.
     */
    public static Date convertToDate(String text) { //format: yyyy-MM-dd
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When convertToDate fails, null is returned, so callers must check for it.
     */
    public static Calendar convertToCalendar(String text) {  //format: yyyy-MM-dd
        Calendar cal = GregorianCalendar.getInstance();
        Date date = convertToDate(text);
        if (date == null) {
            return null;
        }
        cal.setTime(date);
        return cal;
    }

    /**
     * Whole days from cal1 to cal2, reduced modulo 365 and then incremented. So the same day gives
     * 1, one day apart gives 2, and 366 days apart gives 366%365+1 = 2.
     */
    public static long calendarDiffInDays(Calendar cal2, Calendar cal1) {
        Date d2 = cal2.getTime();
        Date d1 = cal1.getTime();
        long days = d2.getTime() - d1.getTime();
        days = days / (1000 * 60 * 60 * 24);
        days = days % 365;
        days+=1;
        return days;
    }

    /**
     * Parses d1 with inFmt and formats the result with outFmt; a parse failure prints the trace
     * and returns "".
     */
    public static String convertToFormat(String d1, String inFmt, String outFmt) {
        String tmp = "";
        SimpleDateFormat sInFormat = new SimpleDateFormat(inFmt);
        SimpleDateFormat sOutFormat = new SimpleDateFormat(outFmt);
        try {
            Date dateIn = sInFormat.parse(d1);
            tmp = sOutFormat.format(dateIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tmp;
    }

    /**
     * The date that many days ahead, in yyyy-MM-dd; null, zero or negative days return today.
     */
    public static String getDateAfterDays(Integer days) {
        if(days != null && days > 0) {
            Calendar cal = GregorianCalendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, days);
            return calendarToFormatted(cal, DATE_FORMAT) ;
        }
        return now(DATE_FORMAT);
    }

    /**
     * unix is epoch milliseconds, shown in the system default zone; a null argument throws on
     * unboxing.
     */
    public static String unixToFormat(Long unix, String format) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
        return Instant.ofEpochMilli(unix)
                .atZone(ZoneId.systemDefault())
                .format(formatter);
    }


    /**
     * Returns epoch milliseconds, unlike dateTimeToUnixSeconds, and 0L on any parse failure.
     */
    public static Long formattedTimeToUnix(String dateTime, String format) {
        try {
            return new SimpleDateFormat(format).
                    parse(dateTime).getTime();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

}
