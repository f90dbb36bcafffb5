/*
 * Pins TimeUtil's parsing, formatting, duration and calendar helpers, both instance and static,
 * including the Jalali month bounds built on JalaliDate. Failed parses are expected to yield 0, an
 * empty string or null rather than an exception. Clock-based helpers are checked against one
 * another, not against fixed dates.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import java.util.Calendar;

import static org.junit.jupiter.api.Assertions.*;

class TimeUtilTest {

    @Test
    void parsesAndMeasuresTimes() {
        TimeUtil util = new TimeUtil();
        // 2h 30m is 2 * 60 + 30 = 150 minutes, and null gives 0.
        assertEquals(150, util.timeConvert("2h 30m"));
        assertEquals(0, util.timeConvert(null));
        // The two times are one day, one hour, one minute and one second apart; each unit is
        // followed by a space, including the last.
        assertEquals("1days 1H 1M 1S ",
                util.calDuration("2024-01-01 00:00:00", "2024-01-02 01:01:01", TimeUtil.LOG_TIME_FORMAT));
        assertEquals("", util.calDuration("soon", "later", TimeUtil.LOG_TIME_FORMAT));
        // 01:30 is 1 * 3600 + 30 * 60 = 5400 seconds, or 90 minutes on the next line.
        assertEquals(5400, TimeUtil.getHMtoS("01:30"));
        assertEquals(90, TimeUtil.timeToMinute("01:30"));
        // The T separator becomes a space and the seconds are dropped.
        assertEquals("2024-03-20 12:30", TimeUtil.getDateTimeFormat("2024-03-20T12:30:45"));
        // The second argument minus the first, in minutes: 11:00 is 90 minutes before 12:30,
        // giving -90.
        assertEquals(-90, TimeUtil.getDuration("2024-03-20 12:30", "2024-03-20 11:00"));
        assertEquals(0, TimeUtil.getDuration("", "2024-03-20 11:00"));
    }

    @Test
    void convertsDatesAndFormats() {
        Calendar first = TimeUtil.convertToCalendar("2024-06-10");
        Calendar last = TimeUtil.convertToCalendar("2024-06-20");
        // Both ends are counted: 10 to 20 June is 11 days, and a single day is 1.
        assertEquals(11, TimeUtil.calendarDiffInDays(last, first));
        assertEquals(1, TimeUtil.calendarDiffInDays(first, first));
        assertEquals("2024-06-20", TimeUtil.calendarToFormatted(last, TimeUtil.DATE_FORMAT));
        // Input not in yyyy-MM-dd fails to parse, giving null here and an empty string from
        // convertToFormat.
        assertNull(TimeUtil.convertToDate("20/03/2024"));
        assertEquals("20/03/2024", TimeUtil.convertToFormat("2024-03-20", TimeUtil.DATE_FORMAT, "dd/MM/yyyy"));
        assertEquals("", TimeUtil.convertToFormat("20/03/2024", TimeUtil.DATE_FORMAT, "dd/MM/yyyy"));

        long millis = TimeUtil.formattedTimeToUnix("2024-03-20 12:30:00", TimeUtil.LOG_TIME_FORMAT);
        assertEquals("2024-03-20 12:30:00", TimeUtil.unixToFormat(millis, TimeUtil.LOG_TIME_FORMAT));
        // formattedTimeToUnix yields milliseconds, and dateTimeToUnixSeconds gives whole seconds
        // of the same instant.
        assertEquals(millis / 1000, TimeUtil.dateTimeToUnixSeconds("2024-03-20 12:30:00", TimeUtil.LOG_TIME_FORMAT));
        assertEquals(0L, TimeUtil.formattedTimeToUnix("soon", TimeUtil.LOG_TIME_FORMAT));
        // Fixed lengths are used: a 365-day year, a 30-day month (30 * 86400 = 2592000 seconds)
        // and a 7-day week.
        assertEquals(31_536_000_000L, TimeUtil.yearInMillis());
        assertEquals(2_592_000L, TimeUtil.monthInSeconds());
        assertEquals(604_800L, TimeUtil.weekInSeconds());
    }

    @Test
    void relativeDatesFollowTheClock() {
        String today = TimeUtil.today();
        assertEquals(today, TimeUtil.now(TimeUtil.DATE_FORMAT));
        assertTrue(TimeUtil.now().startsWith(today + " "));
        assertEquals(today.replace("-", ""), TimeUtil.dateAsName());
        // A negative count moves forward, so -3 days ago equals 3 days ahead.
        assertEquals(TimeUtil.yesterday(TimeUtil.DATE_FORMAT), TimeUtil.getNDaysAgoDate(TimeUtil.DATE_FORMAT, 1));
        assertEquals(TimeUtil.getNDaysAgoDate(TimeUtil.DATE_FORMAT, -3), TimeUtil.getDateAfterDays(3));
        assertEquals(today, TimeUtil.getDateAfterDays(0));
    }

    @Test
    void checksAndShowsUnixTimes() {
        long seconds = TimeUtil.getUnixTimeSeconds();
        // isUnixTimeValid takes seconds; it accepts a time a minute ahead and rejects one a minute
        // back, in numeric or string form.
        assertTrue(TimeUtil.isUnixTimeValid(seconds + 60));
        assertFalse(TimeUtil.isUnixTimeValid(seconds - 60));
        assertTrue(TimeUtil.isUnixTimeValid(String.valueOf(seconds + 60)));
        assertFalse(TimeUtil.isUnixTimeValid("soon"));
        assertTrue(TimeUtil.unixDiff(TimeUtil.getUnixTimeMillis() - 5000) >= 5000);
        // The elapsed 5000-odd milliseconds truncate to 5 seconds.
        assertEquals(5L, TimeUtil.unixDiffSeconds(TimeUtil.getUnixTimeMillis() - 5000));
        // 90061 = 86400 + 3600 + 60 + 1, one of each unit; a time in the future gives an empty
        // string.
        assertTrue(TimeUtil.unixDiffSecondsFormatted(seconds - 90061).startsWith("1 day 1 hour 1 minute "));
        assertEquals("", TimeUtil.unixDiffSecondsFormatted(seconds + 100));
    }

    @Test
    void convertsGregorianToJalali() {
        // 2024-03-20 is the first day of the Jalali year 1403.
        assertEquals("1403-01-01", new TimeUtil().convertMiladiToShamsi("2024-03-20"));
    }

    @Test
    void findsGregorianBoundsOfJalaliMonths() {
        // Each case expects the first and last Gregorian days of the Jalali month holding the
        // date. Together they cover months of 31 and 30 days and two year-end months: 30 days from
        // 2025-02-19 and 29 days from 2024-02-20.
        assertInterval("2024-03-20", "2024-04-19", "2024-04-01");
        assertInterval("2024-09-22", "2024-10-21", "2024-10-01");
        assertInterval("2025-02-19", "2025-03-20", "2025-03-01");
        assertInterval("2024-02-20", "2024-03-19", "2024-03-01");
    }

    private static void assertInterval(String start, String end, String date) {
        IntervalDate interval = TimeUtil.convertGregorianDateToJalaliMonthInterval(date);
        assertEquals(start, interval.getStartDate());
        assertEquals(end, interval.getEndDate());
    }
}
