/*
 * Checks, under Robolectric with a plain Application, the behaviour of TimeUtil's clock, duration,
 * date and stamp helpers, the ScheduleDate hour headers, and a WheelView's range, formatting,
 * selection and tap handling. Each test calls the helpers directly with fixed inputs and compares
 * their text or numeric results. Before every test the default time zone is switched to UTC, and
 * after it the saved zone is put back, because the stamp and date conversions are checked against
 * UTC wall-clock texts. The WheelView tests build a view on the Robolectric application and drive
 * it through its setters and through touch dispatch.
 */
package com.cylevan.trolmasterapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Rules the schedule, light and history screens rest on: the time arithmetic of TimeUtil, the
 * hour columns of the schedule grid and the value range and selection of WheelView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SharedUtilsTest {
    /**
     * Holds the default zone that was in force before the test; TimeZone.setDefault is JVM-wide,
     * so tearDown restores this zone to keep UTC from leaking into other tests.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        // Saved before switching; under UTC, 86400 seconds reads as 1970-01-02 00:00:00 in the
        // tests below.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void timeAdditionAddsDurationsWithoutWrappingAtMidnight() {
        // Durations add without wrapping: 23:30 plus 01:00 gives 24:30, not 00:30, and 00:90:00
        // becomes 01:30:00, so minutes over 59 carry into hours.
        assertEquals("08:45:00", TimeUtil.getTimeAddition("08:30:00", "00:15:00"));
        assertEquals("24:30:00", TimeUtil.getTimeAddition("23:30:00", "01:00:00"));
        assertEquals("01:30:00", TimeUtil.getTimeAddition("00:90:00", "00:00:00"));
        // start plus whole cycles of on time and pause
        assertEquals("08:00:00", TimeUtil.getTimeAddition("08:00:00", "01:30:00", 0));
        // Two cycles move the start by 2 × 01:30 = 3 hours, and 20:00 plus 2 × 03:00 reaches
        // 26:00.
        assertEquals("11:00:00", TimeUtil.getTimeAddition("08:00:00", "01:30:00", 2));
        assertEquals("26:00:00", TimeUtil.getTimeAddition("20:00:00", "03:00:00", 2));
    }

    @Test
    public void aCycleIsTooLongOnlyPastTwentyFourHours() {
        // The bound is inclusive: exactly 24:00:00 is not too long, but one second more is.
        assertFalse(TimeUtil.isTimeGreaterThan24Hours("23:59:59"));
        assertFalse(TimeUtil.isTimeGreaterThan24Hours("24:00:00"));
        assertTrue(TimeUtil.isTimeGreaterThan24Hours("24:00:01"));
        assertTrue(TimeUtil.isTimeGreaterThan24Hours(TimeUtil.getTimeAddition("20:00:00", "04:30:00")));
    }

    @Test
    public void intervalListCoversTheHourInFiveMinuteSteps() {
        // Both ends are included: 08:00 to 08:55 in 5-minute steps gives 55 / 5 + 1 = 12 entries.
        List<String> list = TimeUtil.getIntervalTimeList("08:00", "08:55", 5);
        assertEquals(12, list.size());
        assertEquals("08:00", list.get(0));
        assertEquals("08:35", list.get(7));
        assertEquals("08:55", list.get(11));
        assertEquals(Arrays.asList("23:50", "23:55"), TimeUtil.getIntervalTimeList("23:50", "23:55", 5));
    }

    @Test
    public void clockTimesMoveRoundMidnight() {
        // Unlike getTimeAddition, this shift wraps round midnight in both directions.
        assertEquals("00:10", TimeUtil.getDateAfterTime("23:50", 20));
        assertEquals("23:50", TimeUtil.getDateAfterTime("00:10", -20));
        assertEquals("08:30", TimeUtil.getDateAfterTime("08:00", 30));
        // getHour is compared with Calendar's current hour, padded to two digits.
        assertEquals(String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), TimeUtil.getHour());
    }

    @Test
    public void rangesSpanningMidnightContainLateAndEarlyTimes() {
        // When the start is after the end, the range runs overnight, so 01:00 and 23:30 fall
        // inside 22:00–06:00.
        assertTrue(TimeUtil.isTimeInRange("22:00", "06:00", "01:00"));
        assertTrue(TimeUtil.isTimeInRange("22:00", "06:00", "23:30"));
        assertFalse(TimeUtil.isTimeInRange("22:00", "06:00", "12:00"));
        // Both ends of a same-day range count as inside.
        assertTrue(TimeUtil.isTimeInRange("08:00", "20:00", "08:00"));
        assertTrue(TimeUtil.isTimeInRange("08:00", "20:00", "20:00"));
        assertFalse(TimeUtil.isTimeInRange("08:00", "20:00", "20:01"));
    }

    @Test
    public void gapsCountToTheEndOfTheDay() {
        // getGap returns milliseconds and accepts 24:00 as an end.
        assertEquals(2 * 3600000, TimeUtil.getGap("22:00", "24:00", "HH:mm"));
        // an overnight span is the part before midnight plus the part after it
        assertEquals(8 * 3600000, TimeUtil.getGap("22:00", "24:00", "HH:mm") + TimeUtil.getGap("00:00", "06:00", "HH:mm"));
        // A later start gives a negative gap rather than wrapping into the next day.
        assertEquals(-3600000, TimeUtil.getGap("09:00", "08:00", "HH:mm"));
        // 1 h 30 min 30 s is 90 × 60000 + 30000 = 5,430,000 ms.
        assertEquals(90 * 60000 + 30000, TimeUtil.getGap("08:00:00", "09:30:30", "HH:mm:ss"));
    }

    @Test
    public void dailyRangesOverlapAcrossMidnight() {
        assertTrue(TimeUtil.hasOverlap(ranges("22:00", "02:00", "01:00", "03:00")));
        // Sharing a single minute, 09:59–10:00, already counts as an overlap.
        assertTrue(TimeUtil.hasOverlap(ranges("08:00", "10:00", "09:59", "11:00")));
        // Touching ends do not overlap: one range ends at 02:00 and the next starts at 02:00.
        assertFalse(TimeUtil.hasOverlap(ranges("22:00", "02:00", "02:00", "05:00")));
        assertFalse(TimeUtil.hasOverlap(ranges("08:00", "10:00", "12:00", "13:00", "18:00", "06:00")));
    }

    @Test
    public void periodsRunningPastMidnightMeetTheNextDaysEarlyPeriods() {
        // All periods are built on the epoch day; 23:00 plus 120 minutes ends at 01:00 the next
        // day, and that period must still meet 00:30–00:45.
        LocalDateTime base = LocalDateTime.of(1970, 1, 1, 0, 0);
        List<TimeUtil.TimePeriod> periods = new ArrayList<>();
        periods.add(new TimeUtil.TimePeriod(base.withHour(23), base.withHour(23).plusMinutes(120)));
        periods.add(new TimeUtil.TimePeriod(base.withMinute(30), base.withMinute(45)));
        assertTrue(TimeUtil.checkOverlap(periods));
        periods.remove(0);
        periods.add(new TimeUtil.TimePeriod(base.withHour(6), base.withHour(6).plusMinutes(15)));
        assertFalse(TimeUtil.checkOverlap(periods));
        assertFalse(TimeUtil.checkOverlap(new ArrayList<>()));
    }

    @Test
    public void rangeListsSortByStart() {
        List<String> list = new ArrayList<>(Arrays.asList("14:00 15:00", "06:00 07:00", "09:30 10:00"));
        TimeUtil.sortData(list);
        assertEquals(Arrays.asList("06:00 07:00", "09:30 10:00", "14:00 15:00"), list);
    }

    @Test
    public void minutesSecondsAndClockTextsConvert() {
        // "0930" is 9 × 60 + 30 = 570 minutes, and Min2Time writes 1440 as 24:00, not 00:00.
        assertEquals(570, TimeUtil.Time2Min("0930"));
        assertEquals("09:30", TimeUtil.Min2Time(570));
        assertEquals("24:00", TimeUtil.Min2Time(1440));
        // "HM" fills the format's two fields with hours and minutes, so 3900 s is 01 and 05; "MS"
        // uses minutes and seconds, so 125 s gives 02m 05s.
        assertEquals("01:05", TimeUtil.sec2Time("3900", "HM", "%02d:%02d"));
        assertEquals("01hr 05m", TimeUtil.sec2Time("3900", "HM", "%02dhr %02dm"));
        assertEquals("02m 05s", TimeUtil.sec2Time("125", "MS", "%02dm %02ds"));
        assertEquals("05:00", TimeUtil.sec2Min(300));
        // Hour 00 reads as 12 AM and hour 12 as 12 PM; any date prefix is kept.
        assertEquals("2024-05-12 01:45:00 PM", TimeUtil.convert24To12("2024-05-12 13:45:00"));
        assertEquals("12:05 AM", TimeUtil.convert24To12("00:05"));
        assertEquals("12:00 PM", TimeUtil.convert24To12("12:00"));
    }

    @Test
    public void stampsAreSecondsAsIntAndMillisecondsAsLong() {
        // The int overload takes seconds and the long overload takes milliseconds, and both inputs
        // here are one day after the epoch.
        assertEquals("1970-01-02 00:00:00", TimeUtil.timeStampToDate(86400, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("1970-01-02 00:00:00", TimeUtil.timeStampToDate(86400000L, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("01-02", TimeUtil.timeStampToDate(86400));
        assertEquals("01:30", TimeUtil.timeStampToTime(5400));
        // The result is in milliseconds, and an unpadded month and day are accepted; text that
        // cannot be parsed gives 0 instead of throwing.
        assertEquals(86400000L, TimeUtil.timeToStamp("1970-1-2 00:00:00"));
        assertEquals(86400000L, TimeUtil.timeToStamp("1970-01-02", "yyyy-MM-dd"));
        assertEquals(0L, TimeUtil.timeToStamp("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void historyWindowsStepBackByCalendarUnits() {
        long end = TimeUtil.timeToStamp("2024-03-01 12:00:00");
        // 2024 is a leap year, so one day before 1 March is 29 February, and WEEK_OF_MONTH steps
        // back 7 days, to 23 February.
        assertEquals("2024-02-29 12:00", TimeUtil.dateToStrShort(TimeUtil.getDateAfterTime(end, -1, Calendar.DATE)));
        assertEquals("2024-02-01 12:00", TimeUtil.dateToStrShort(TimeUtil.getDateAfterTime(end, -1, Calendar.MONTH)));
        assertEquals("2024-02-23 12:00", TimeUtil.dateToStrShort(TimeUtil.getDateAfterTime(end, -1, Calendar.WEEK_OF_MONTH)));
        // a preset of 7 days ends one second before the same clock time a week later
        assertEquals("2024-03-08 11:59", TimeUtil.dateToStrShort(TimeUtil.getDateAfterTime(end - 1000L, 7, Calendar.DATE)));
    }

    @Test
    public void daysInsideARangeIncludeBothEnds() {
        // Both the start date and the end date count as effective.
        assertTrue(TimeUtil.isEffectiveDate(TimeUtil.strToDate("2024-05-01"), TimeUtil.strToDate("2024-05-01"), TimeUtil.strToDate("2024-05-03")));
        assertTrue(TimeUtil.isEffectiveDate(TimeUtil.strToDate("2024-05-03"), TimeUtil.strToDate("2024-05-01"), TimeUtil.strToDate("2024-05-03")));
        assertFalse(TimeUtil.isEffectiveDate(TimeUtil.strToDate("2024-05-04"), TimeUtil.strToDate("2024-05-01"), TimeUtil.strToDate("2024-05-03")));
        // getMoth and getDay return two-digit text, following the pattern's MM and dd.
        assertEquals("2024", TimeUtil.getYear("yyyy-MM-dd", TimeUtil.strToDate("2024-05-09")));
        assertEquals("05", TimeUtil.getMoth("yyyy-MM-dd", TimeUtil.strToDate("2024-05-09")));
        assertEquals("09", TimeUtil.getDay("yyyy-MM-dd", TimeUtil.strToDate("2024-05-09")));
    }

    @Test
    public void postTimesReadAsHowLongAgo() {
        // The relative texts come from the application's resources, so these checks need a
        // Robolectric context.
        Application context = RuntimeEnvironment.getApplication();
        int now = 1_700_000_000;
        assertEquals("Just now", TimeUtil.getStandardDate(context, now - 30, now));
        // 150 s counts as 2 whole minutes, not rounded up to 3.
        assertEquals("2 minutes ago", TimeUtil.getStandardDate(context, now - 150, now));
        assertEquals("1 hour ago", TimeUtil.getStandardDate(context, now - 3600, now));
        assertEquals("3 days ago", TimeUtil.getStandardDate(context, now - 3 * 86400, now));
    }

    @Test
    public void scheduleGridHasOneColumnPerHour() {
        assertEquals(24, ScheduleDate.HOURS.length);
        for (int h = 0; h < 24; h++) {
            // Header h is hour h written as "HH:00", for example "09:00".
            assertEquals(String.format("%02d:00", h), ScheduleDate.HOURS[h]);
            // the minute view of the hour under a column starts at that column's header
            assertEquals(ScheduleDate.HOURS[h], TimeUtil.getIntervalTimeList(ScheduleDate.HOURS[h], ScheduleDate.HOURS[h].substring(0, 2) + ":55", 5).get(0));
        }
    }

    @Test
    public void wheelSelectsWithinItsRangeAndKeepsTheValueWhenTheRangeChanges() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        // Selects the first value of the range, 40.
        wheel.setData(40, 100, 1);
        assertEquals("40", wheel.getSelectedText());
        wheel.setDefaultText("75");
        assertEquals("75", wheel.getSelectedText());
        // getSelected returns an index, not a value: 75 − 40 = 35.
        assertEquals(35, wheel.getSelected());
        // a min wheel moving up pulls the max wheel's range up; the value follows only when it falls out
        wheel.setData(80, 120, 1);
        // 75 lies outside 80–120, so the selection clamps to the new minimum.
        assertEquals("80", wheel.getSelectedText());
        wheel.setData(0, 100, 1);
        assertEquals("80", wheel.getSelectedText());
        wheel.setDefaultText("500");
        // A default above the range clamps to the maximum.
        assertEquals("100", wheel.getSelectedText());
        // setDefault takes an index; in 0–100, index 3 holds "3".
        wheel.setDefault(3);
        assertEquals("3", wheel.getSelectedText());
        wheel.refreshGCSData(40, 100, 1, "70");
        assertEquals("70", wheel.getSelectedText());
    }

    @Test
    public void wheelItemsFollowTheirFormat() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        // setDate, unlike setData, pads the items to two digits.
        wheel.setDate(0, 59, 1);
        wheel.setDefaultText("8");
        assertEquals("08", wheel.getSelectedText());
        wheel.setData(0f, 1f, 0.5f);
        wheel.setDefaultText("0.5");
        assertEquals("0.5", wheel.getSelectedText());
        wheel.setData(2f, 3f, 0.1f);
        // 2.0 to 3.0 in steps of 0.1 gives 11 items, so index 10 is the last one, "3.0".
        wheel.setDefault(10);
        assertEquals("3.0", wheel.getSelectedText());
        wheel.setData("0", 53);
        wheel.setDefaultTextString("52");
        assertEquals(3, wheel.getSelected());
        wheel.setDefault(0);
        assertEquals("0", wheel.getSelectedText());
        wheel.setData(Arrays.asList("OFF", "1", "2"));
        wheel.setDefaultTextString("OFF");
        assertEquals("OFF", wheel.getSelectedText());
        // a range with one value left out: the nearest value below it is taken instead
        wheel.setData(0, 5, 1, "3");
        wheel.setDefaultText("3");
        assertEquals("2", wheel.getSelectedText());
        // The items are 0, 1, 2, 4, 5, so index 3 holds 4.
        wheel.setDefault(3);
        assertEquals("4", wheel.getSelectedText());
    }

    @Test
    public void tappingTheRowBelowSelectsItAndReportsIt() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setItemNumber(5);
        wheel.setData(0, 10, 1);
        wheel.setDefaultText("4");
        // With 5 rows over 500 pixels, a tap at y 350 lands in the row below the centre, one past
        // the selected 4.
        wheel.layout(0, 0, 200, 500);
        // A one-element array lets the anonymous listener store the reported text, because a
        // captured local must be effectively final.
        String[] reported = new String[1];
        wheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                reported[0] = text;
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 350, 0));
        assertEquals("5", wheel.getSelectedText());
        assertEquals("5", reported[0]);
    }

    private static List<TimeUtil.TimeRange> ranges(String... times) {
        List<TimeUtil.TimeRange> list = new ArrayList<>();
        // Takes the times two at a time as start and end, so the number of times passed in must be
        // even.
        for (int i = 0; i < times.length; i += 2) {
            list.add(new TimeUtil.TimeRange(times[i], times[i + 1]));
        }
        return list;
    }
}
