/*
 * Event carrying a chosen date as year, month and day; HomePageFragment subtracts one from the
 * month for Calendar, so senders pass it 1-based.
 */
package com.torsatro.fitzer.event;

public class EDateChange {

    private int year;
    private int month;
    private int day;

    public EDateChange(int year, int month, int day, int weekOfMonth, boolean isWeek) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
