// Stand-in for the joybar calendar library's CalendarDate: one day of a month grid, its solar date
// (year, 1-based month, day), whether it belongs to the month shown and whether it is selected.
package com.joybar.librarycalendar.data;

public class CalendarDate {
    private final Solar solar;
    private boolean isInThisMonth;
    private boolean isSelect;

    public CalendarDate(int year, int month, int day, boolean isInThisMonth) {
        this.solar = new Solar(year, month, day);
        this.isInThisMonth = isInThisMonth;
    }

    public Solar getSolar() {
        return solar;
    }

    public boolean isInThisMonth() {
        return isInThisMonth;
    }

    public void setInThisMonth(boolean inThisMonth) {
        isInThisMonth = inThisMonth;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    /**
     * A solar date; solarMonth counts from 1.
     */
    public static class Solar {
        public int solarYear;
        public int solarMonth;
        public int solarDay;

        public Solar(int solarYear, int solarMonth, int solarDay) {
            this.solarYear = solarYear;
            this.solarMonth = solarMonth;
            this.solarDay = solarDay;
        }
    }
}
