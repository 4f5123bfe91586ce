package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * One calendar month: week is the weekday offset of its first day, days that offset plus the
 * number of days, nowDay the day to select.
 */
public class CalenderDaysWeekBean {
    public int week;
    public int days;
    public int nowDay;
    public int month;
    public int year;

    public void setWeek(int week) {
        this.week = week;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setNowDay(int nowDay) {
        this.nowDay = nowDay;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
