package game.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarUtil {
    public static Date today = new Date();
    public static Calendar c = new GregorianCalendar();

    /**
     * today is fixed at class load, so this gives that day's weekday (Sunday = 1), not the current
     * one.
     */
    public static int dayOfWeek() {
        c.setTime(today);
        return c.get(c.DAY_OF_WEEK);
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
