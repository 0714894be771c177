package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;

import com.cylevan.trolmasterapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time helpers. Stamps given as int are seconds, stamps given as long are milliseconds.
 * Clock times are "HH:mm", durations and schedule times "HH:mm:ss" (hours may pass 24).
 */
public class TimeUtil {

    private static final int DAY_MINUTES = 24 * 60;

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static Date getNow() {
        return new Date();
    }

    /**
     * Formats date with pattern, e.g. ("hh:mm a", 09:30) gives "09:30 AM".
     */
    public static String getNowDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Parses text with pattern; unparsable text gives the current time.
     */
    public static Date getDate(String text, String pattern) {
        Date date = convertString2Date(pattern, text);
        return date == null ? new Date() : date;
    }

    public static Date convertString2Date(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            LogUtil.e("TimeUtil: cannot parse \"" + text + "\" as " + pattern);
            return null;
        }
    }

    /**
     * Milliseconds of "yyyy-MM-dd HH:mm:ss" text (single-digit month and day parse too).
     */
    public static long timeToStamp(String text) {
        return timeToStamp(text, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Milliseconds of text read with pattern, or 0 when it does not parse.
     */
    public static long timeToStamp(String text, String pattern) {
        Date date = convertString2Date(pattern, text);
        return date == null ? 0 : date.getTime();
    }

    public static String timeStampToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String timeStampToDate(int seconds, String pattern) {
        return timeStampToDate(seconds * 1000L, pattern);
    }

    /**
     * Month and day of a stamp in seconds, e.g. "05-12".
     */
    public static String timeStampToDate(int seconds) {
        return timeStampToDate(seconds, "MM-dd");
    }

    /**
     * Clock time "HH:mm" of a stamp in seconds.
     */
    public static String timeStampToTime(long seconds) {
        return timeStampToDate(seconds * 1000L, "HH:mm");
    }

    /**
     * "HH:mm" as a Date on 1970-01-01, so clock times compare with before/after.
     */
    public static Date stringToDate(String time) {
        return convertString2Date("HH:mm", time);
    }

    /**
     * "yyyy-MM-dd" as a Date at midnight.
     */
    public static Date strToDate(String date) {
        return convertString2Date("yyyy-MM-dd", date);
    }

    public static String dateToStrShort(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    public static String getStringDateShort() {
        return getNowDate("yyyy-MM-dd", new Date());
    }

    public static String getCurrentTimeYMD() {
        return getStringDateShort();
    }

    public static String getNowTimeShort() {
        return getNowDate("HH:mm", new Date());
    }

    public static String getNowStringDate() {
        return getNowDate("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * Current hour of the day, two digits.
     */
    public static String getHour() {
        return String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    public static String getYear(String pattern, Date date) {
        return datePart(pattern, date, Calendar.YEAR);
    }

    public static String getMoth(String pattern, Date date) {
        return datePart(pattern, date, Calendar.MONTH);
    }

    public static String getDay(String pattern, Date date) {
        return datePart(pattern, date, Calendar.DAY_OF_MONTH);
    }

    /**
     * One field of date as pattern writes it: "yyyy-MM-dd" gives "2024", "05" or "09".
     */
    private static String datePart(String pattern, Date date, int field) {
        String letter = field == Calendar.YEAR ? "y+" : field == Calendar.MONTH ? "M+" : "d+";
        Matcher matcher = Pattern.compile(letter).matcher(pattern);
        return matcher.find() ? getNowDate(matcher.group(), date) : "";
    }

    /**
     * Moves millis by amount units of a Calendar field (5 day, 4 week, 2 month).
     */
    public static Date getDateAfterTime(long millis, int amount, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Clock time "HH:mm" moved by minutes, wrapping round midnight: ("23:50", 20) gives "00:10".
     */
    public static String getDateAfterTime(String time, int minutes) {
        return Min2Time(Math.floorMod(clockMinutes(time) + minutes, DAY_MINUTES));
    }

    /**
     * Milliseconds from start to end, both read with pattern. "24:00" is the end of the day.
     */
    public static int getGap(String start, String end, String pattern) {
        return (int) (timeToStamp(end, pattern) - timeToStamp(start, pattern));
    }

    /**
     * True when time lies between start and end, ends included. A start after end spans
     * midnight: ("22:00", "06:00", "01:00") is true.
     */
    public static boolean isTimeInRange(String start, String end, String time) {
        int s = clockMinutes(start), e = clockMinutes(end), t = clockMinutes(time);
        return s <= e ? (t >= s && t <= e) : (t >= s || t <= e);
    }

    /**
     * Sum of two "HH:mm:ss" (or "HH:mm") values as "HH:mm:ss", hours not wrapped at 24.
     */
    public static String getTimeAddition(String time, String addition) {
        return formatSeconds(seconds(time) + seconds(addition));
    }

    /**
     * start plus times whole cycles, e.g. ("08:00:00", "01:30:00", 2) gives "11:00:00".
     */
    public static String getTimeAddition(String start, String cycle, int times) {
        return formatSeconds(seconds(start) + seconds(cycle) * (long) times);
    }

    public static boolean isTimeGreaterThan24Hours(String time) {
        return seconds(time) > 24 * 3600;
    }

    /**
     * Clock times from start to end inclusive, every interval minutes:
     * ("08:00", "08:55", 5) gives the twelve values "08:00" to "08:55".
     */
    public static List<String> getIntervalTimeList(String start, String end, int interval) {
        List<String> list = new ArrayList<>();
        for (int m = clockMinutes(start); m <= clockMinutes(end); m += interval) {
            list.add(Min2Time(m));
        }
        return list;
    }

    /**
     * "HHmm" (as joined from hour and minute wheels) to minutes of the day.
     */
    public static int Time2Min(String time) {
        int split = time.length() - 2;
        return Integer.parseInt(time.substring(0, split)) * 60 + Integer.parseInt(time.substring(split));
    }

    /**
     * Minutes of the day to "HH:mm".
     */
    public static String Min2Time(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Seconds as two numbers put into format: "HM" gives hours and minutes, "MS" minutes and
     * seconds. ("3900", "HM", "%02d:%02d") gives "01:05".
     */
    public static String sec2Time(String seconds, String type, String format) {
        int s = Integer.parseInt(seconds.trim());
        if ("HM".equals(type)) {
            return String.format(format, s / 3600, s % 3600 / 60);
        }
        return String.format(format, s / 60, s % 60);
    }

    /**
     * Seconds as "mm:ss", e.g. "300" gives "05:00".
     */
    public static String sec2Min(String seconds) {
        return sec2Time(seconds, "MS", "%02d:%02d");
    }

    public static String sec2Min(int seconds) {
        return sec2Min(String.valueOf(seconds));
    }

    /**
     * Writes the clock time inside text in 12-hour form: "2024-05-12 13:45:00" gives
     * "2024-05-12 01:45:00 PM". Text without a clock time comes back unchanged.
     */
    public static String convert24To12(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile("(\\d{1,2})(:\\d{2}(?::\\d{2})?)").matcher(text);
        if (!m.find()) {
            return text;
        }
        int hour = Integer.parseInt(m.group(1));
        String hour12 = String.format("%02d", hour % 12 == 0 ? 12 : hour % 12);
        return text.substring(0, m.start()) + hour12 + m.group(2) + (hour < 12 ? " AM" : " PM") + text.substring(m.end());
    }

    /**
     * How long ago created was, seen from now (both in seconds): under a minute "Just now", then
     * minutes, hours and days ago; from a week on, the date in the app's date pattern.
     */
    public static String getStandardDate(Context context, int created, int now) {
        long gap = Math.max(0, (long) now - created);
        if (gap < 60) {
            return "Just now";
        } else if (gap < 3600) {
            return ago(gap / 60, "minute");
        } else if (gap < 24 * 3600) {
            return ago(gap / 3600, "hour");
        } else if (gap < 7 * 24 * 3600) {
            return ago(gap / (24 * 3600), "day");
        }
        return timeStampToDate(created, context.getString(R.string.date));
    }

    private static String ago(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }

    /**
     * True when date lies between start and end, both included.
     */
    public static boolean isEffectiveDate(Date date, Date start, Date end) {
        return date != null && start != null && end != null && !date.before(start) && !date.after(end);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Sorts "HH:mm HH:mm" ranges by their start time.
     */
    public static void sortData(List<String> list) {
        Collections.sort(list, (a, b) -> clockMinutes(a.split(" ")[0]) - clockMinutes(b.split(" ")[0]));
    }

    /**
     * A daily range from start to end ("HH:mm"); an end before the start runs past midnight.
     */
    public static class TimeRange {
        private final int start;
        private final int end;

        public TimeRange(String start, String end) {
            this.start = clockMinutes(start);
            int e = clockMinutes(end);
            this.end = e < this.start ? e + DAY_MINUTES : e;
        }
    }

    /**
     * True when two of the daily ranges share some time. Ranges that only touch do not overlap.
     */
    public static boolean hasOverlap(List<TimeRange> ranges) {
        for (int i = 0; i < ranges.size(); i++) {
            for (int j = i + 1; j < ranges.size(); j++) {
                TimeRange a = ranges.get(i), b = ranges.get(j);
                if (dailyOverlap(a.start, a.end, b.start, b.end, DAY_MINUTES)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A period on a common day; one that runs past midnight ends on the next day.
     */
    public static class TimePeriod {
        private final LocalDateTime start;
        private final LocalDateTime end;

        public TimePeriod(LocalDateTime start, LocalDateTime end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * True when two of the periods share some time, also counting a period that runs past
     * midnight into the next day's early periods. Periods that only touch do not overlap.
     */
    public static boolean checkOverlap(List<TimePeriod> periods) {
        if (periods.isEmpty()) {
            return false;
        }
        LocalDateTime base = periods.get(0).start.toLocalDate().atStartOfDay();
        for (int i = 0; i < periods.size(); i++) {
            for (int j = i + 1; j < periods.size(); j++) {
                TimePeriod a = periods.get(i), b = periods.get(j);
                if (dailyOverlap(Duration.between(base, a.start).getSeconds(), Duration.between(base, a.end).getSeconds(),
                        Duration.between(base, b.start).getSeconds(), Duration.between(base, b.end).getSeconds(), 24 * 3600)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Overlap of [s1, e1) and [s2, e2) on repeating days of length day.
     */
    private static boolean dailyOverlap(long s1, long e1, long s2, long e2, long day) {
        for (long shift = -day; shift <= day; shift += day) {
            if (s1 < e2 + shift && s2 + shift < e1) {
                return true;
            }
        }
        return false;
    }

    /**
     * "H:mm" or "HH:mm" (seconds ignored) to minutes; "24:00" gives 1440.
     */
    private static int clockMinutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * "HH:mm:ss" or "HH:mm" to seconds, hours unbounded.
     */
    private static long seconds(String time) {
        String[] parts = time.trim().split(":");
        long s = Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
        return parts.length > 2 ? s + Long.parseLong(parts[2]) : s;
    }

    private static String formatSeconds(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
