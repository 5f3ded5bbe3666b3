/*
 * Checks WidgetHelper's day comparisons on Calendar instances set to the minute. Same-day checks
 * compare calendar days rather than 24-hour spans. Day differences count the midnights crossed,
 * with the sign following the order of the arguments.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class WidgetHelperTest {

    /**
     * clear() first zeroes the seconds, milliseconds and other fields that the current time would
     * leave set, so every instant is exact to the minute in the default time zone.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Calendar =
        Calendar.getInstance().apply {
            clear()
            set(year, month, day, hour, minute)
        }

    @Test
    fun sameDayIsTheCalendarDay() {
        val morning = at(2026, Calendar.MARCH, 9, 0, 0)
        val night = at(2026, Calendar.MARCH, 9, 23, 59)
        // The next midnight is only one minute after night but falls on another day, which is the
        // boundary case.
        val nextMidnight = at(2026, Calendar.MARCH, 10, 0, 0)
        assertTrue(WidgetHelper.isSameDay(morning, night))
        assertTrue(WidgetHelper.isSameDayMillis(night.timeInMillis, morning.timeInMillis))
        assertFalse(WidgetHelper.isSameDayMillis(night.timeInMillis, nextMidnight.timeInMillis))
        // A null calendar never counts as the same day.
        assertFalse(WidgetHelper.isSameDay(morning, null))
    }

    @Test
    fun daysBetweenCountsDayBoundaries() {
        // across midnight: twenty minutes apart, one day apart
        val beforeMidnight = at(2026, Calendar.MARCH, 9, 23, 50).timeInMillis
        val afterMidnight = at(2026, Calendar.MARCH, 10, 0, 10).timeInMillis
        assertEquals(1L, WidgetHelper.daysBetween(beforeMidnight, afterMidnight))
        assertEquals(-1L, WidgetHelper.daysBetween(afterMidnight, beforeMidnight))
        // across a month and a year
        assertEquals(1L, WidgetHelper.daysBetweenCalendars(at(2026, Calendar.JANUARY, 31, 12, 0), at(2026, Calendar.FEBRUARY, 1, 8, 0)))
        // Three hours apart across a year end still crosses two midnights, so the count is 2 and
        // not 0.
        assertEquals(2L, WidgetHelper.daysBetween(at(2025, Calendar.DECEMBER, 31, 22, 0).timeInMillis, at(2026, Calendar.JANUARY, 2, 1, 0).timeInMillis))
        // A whole leap year crosses 366 midnights.
        assertEquals(366L, WidgetHelper.daysBetween(at(2024, Calendar.JANUARY, 1, 0, 0).timeInMillis, at(2025, Calendar.JANUARY, 1, 0, 0).timeInMillis))
    }
}
