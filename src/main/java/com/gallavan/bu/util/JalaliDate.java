/*
 * Converts dates between the Gregorian and Jalali calendars by handing the work to the PersianDate
 * library and java.time.LocalDate, while callers keep zero-based months inside YearMonthDate. Each
 * conversion adds one to the month on the way into the library and subtracts one on the way out,
 * so Gregorian year 2024, month 2, day 20 comes back as 1403, 0, 1.
 */
package com.gallavan.bu.util;

import com.github.mfathi91.time.PersianDate;

import java.time.LocalDate;

/**
 * Gregorian/Jalali conversion. Months are zero-based in both directions.
 */
public class JalaliDate {

    public static YearMonthDate gregorianToJalali(YearMonthDate gregorian) {
        // LocalDate.of throws DateTimeException for an out-of-range month or day, and nothing here
        // catches it.
        PersianDate jalali = PersianDate.fromGregorian(
                LocalDate.of(gregorian.getYear(), gregorian.getMonth() + 1, gregorian.getDate()));
        return new YearMonthDate(jalali.getYear(), jalali.getMonthValue() - 1, jalali.getDayOfMonth());
    }

    public static YearMonthDate jalaliToGregorian(YearMonthDate jalali) {
        // The same one-based shift as gregorianToJalali, applied in reverse.
        LocalDate gregorian = PersianDate.of(jalali.getYear(), jalali.getMonth() + 1, jalali.getDate()).toGregorian();
        return new YearMonthDate(gregorian.getYear(), gregorian.getMonthValue() - 1, gregorian.getDayOfMonth());
    }

    public static boolean isLeapYear(int jalaliYear) {
        return PersianDate.isLeapYear(jalaliYear);
    }

    /**
     * Mutable holder of a year, a zero-based month and a day; year has no setter, so only the
     * month and day can change after construction.
     */
    public static class YearMonthDate {

        private int year;
        private int month;
        private int date;

        public YearMonthDate(int year, int month, int date) {
            this.year = year;
            this.month = month;
            this.date = date;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        /**
         * yyyy-MM-dd of the fields as they stand; the month is not shifted.
         */
        public String getFormatted() {
            // getNumberFormat zero-pads to the given width, so month 0 prints as 00, not 01, and a
            // negative field prints as an empty string.
            return TextUtils.getNumberFormat(year, 4) + "-" + TextUtils.getNumberFormat(month, 2)
                    + "-" + TextUtils.getNumberFormat(date, 2);
        }

        @Override
        public String toString() {
            return "YearMonthDate{" +
                    "year=" + year +
                    ", month=" + month +
                    ", date=" + date +
                    '}';
        }
    }
}
