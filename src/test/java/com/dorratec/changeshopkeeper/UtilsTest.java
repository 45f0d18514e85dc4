/*
 * Checks two utility classes under Robolectric's application. For DateUtils it covers a stamp
 * round trip and the answers for bad, empty or "null" input; for SharedPreferUtils it reads back a
 * saved boolean and a missing key.
 */
package com.dorratec.changeshopkeeper;

import android.app.Application;

import com.dorratec.changeshopkeeper.common.utils.DateUtils;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void dateUtilsRoundTripAndEmptyInput() {
        String format = "yyyy-MM-dd HH:mm:ss";
        String stamp = DateUtils.date2TimeStamp("2026-12-15 08:30:05", format);
        // A null format is expected to fall back to the same yyyy-MM-dd HH:mm:ss pattern.
        assertEquals("2026-12-15 08:30:05", DateUtils.timeStamp2Date(stamp, null));
        assertEquals("", DateUtils.date2TimeStamp("not a date", format));
        assertEquals("", DateUtils.timeStamp2Date("", format));
        assertEquals("", DateUtils.timeStamp2Date("null", format));

        assertTrue(DateUtils.compareDate("10", "20") < 0);
        assertEquals(0, DateUtils.compareDate(stamp, stamp));
        // Empty input throws rather than comparing as zero.
        assertThrows(IllegalArgumentException.class, () -> DateUtils.compareDate("", "20"));
        // timeStamp() counts seconds; the one-second slack covers a tick between the two clock
        // reads.
        assertTrue(Math.abs(Long.parseLong(DateUtils.timeStamp()) - System.currentTimeMillis() / 1000) <= 1);
    }

    @Test
    public void sharedPreferencesReadBackWhatWasSaved() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferUtils.save(app, "flag", true);
        assertEquals(Boolean.TRUE, SharedPreferUtils.get(app, "flag", Boolean.class));
        // A key never saved reads as null, not false.
        assertNull(SharedPreferUtils.get(app, "missing", Boolean.class));
    }
}
