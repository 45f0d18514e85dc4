/*
 * Polls a condition every 10 ms, idling Robolectric's main looper between checks so results posted
 * from timers or other threads get delivered; the test fails after about ten seconds.
 */
package com.dorratec.changeshopkeeper;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until the condition holds (timers, pool threads and Rx answers get there). */
public final class Wait {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
