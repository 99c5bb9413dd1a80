package com.daltalix.fhrinstruments.alarm;

import java.util.Calendar;

/**
 * Container class for the days of a week an alarm should repeat.
 */
public final class RepeatDays {

    /**
     * The calendar days in bit order, Monday being bit zero.
     */
    private static int[] DAY_ORDER = new int[] {
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY,
    };

    private int bits = 0;

    public RepeatDays(int bits) {
        this.bits = bits;
    }

    /**
     * day runs from 0 for Monday to 6 for Sunday, matching DAY_ORDER.
     */
    private boolean isDayBitSet(final int day) {
    	return (bits & (1 << day)) > 0;
    }
    
    public int getBits(){
    	return this.bits;
    }

    /**
     * Return true iff an alarm should be repeated.
     *
     * @return true if any week day is set.
     */
    public boolean isRepeating() {
        return bits != 0;
    }

    /**
     * Get the number of days until the next enabled weekday.
     *
     * @return the number of days until the next <code>calDay</code> to fire
     * an alarm, or -1 if no day is set.
     */
    public int daysUntilNext(final Calendar calDay) {
        if (bits == 0) return -1;

        // Maps Calendar's Sunday=1..Saturday=7 onto Monday=0. Monday gives (2+5)%7 = 0 and Sunday
        // gives (1+5)%7 = 6.
        final int today = (calDay.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int offset = 0; offset < 7; offset++) {
            if (isDayBitSet((today + offset) % 7)) return offset;
        }

        // Reached only when bits holds none of the low seven bits.
        return 7;
    }
}
