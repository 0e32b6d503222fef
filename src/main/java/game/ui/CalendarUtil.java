package game.ui;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarUtil {
    public static Date today = new Date();
    public static Calendar calendar = new GregorianCalendar();

    /**
     * today is fixed at class load, so this gives that day's weekday (Sunday = 1), not the current
     * one.
     */
    public static int dayOfWeek() {
        calendar.setTime(today);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** today's date as a count of days since 1970-01-01, in this machine's time zone. */
    public static int day() {
        calendar.setTime(today);
        return (int) LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).toEpochDay();
    }

    /** The Monday-to-Sunday week of today, counted in weeks; 1970-01-01 was a Thursday. */
    public static int week() {
        return Math.floorDiv(day() + 3, 7);
    }

    public static boolean contains(int[] arr, int target) {
        for (int num : arr) {
            if (num == target) {
                return true;
            }
        }
        return false;
    }
}
