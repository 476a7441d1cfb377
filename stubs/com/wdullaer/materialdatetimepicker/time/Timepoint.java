// Stand-in for materialdatetimepicker's Timepoint (the app used a changed copy of 4.2.3): a time of day.
package com.wdullaer.materialdatetimepicker.time;

public class Timepoint implements Comparable<Timepoint> {

    private final int hour;
    private final int minute;
    private final int second;

    public Timepoint(int hour, int minute, int second) {
        this.hour = hour % 24;
        this.minute = minute % 60;
        this.second = second % 60;
    }

    public Timepoint(int hour, int minute) {
        this(hour, minute, 0);
    }

    public Timepoint(int hour) {
        this(hour, 0);
    }

    public int getHour() {
        return hour;
    }

    int toSeconds() {
        return hour * 3600 + minute * 60 + second;
    }

    @Override
    public int compareTo(Timepoint other) {
        return toSeconds() - other.toSeconds();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timepoint && ((Timepoint) o).toSeconds() == toSeconds();
    }

    @Override
    public int hashCode() {
        return toSeconds();
    }
}
