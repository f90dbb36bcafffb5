/*
 * Holds two date strings in a mutable bean; neither end is checked or parsed, and each stays null
 * until its setter runs.
 */
package com.gallavan.bu.util;

/**
 * A span of days, each end as yyyy-MM-dd.
 */
public class IntervalDate {

    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
