/*
 * Checks that MorphPerfDebug records counts and elapsed nanoseconds only while the system property
 * lantadex.perfDebug is "true". With the property unset, hit and end record nothing and start
 * returns 0. Passing a start 1000 ns earlier makes the recorded time at least 1000 ns. The
 * property is cleared in finally so later tests see counting switched off again.
 */
package dev.lantadex.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MorphPerfDebugTest {
    @Test
    void countsOnlyWhileOn() {
        MorphPerfDebug.hit("test.off");
        assertEquals(0L, MorphPerfDebug.start());
        MorphPerfDebug.end("test.off", 0L);
        assertEquals(0L, MorphPerfDebug.count("test.off"));
        assertEquals(0L, MorphPerfDebug.nanos("test.off"));

        System.setProperty("lantadex.perfDebug", "true");
        try {
            MorphPerfDebug.hit("test.on");
            MorphPerfDebug.hit("test.on");
            long start = MorphPerfDebug.start();
            MorphPerfDebug.end("test.on", start - 1_000L);
            assertEquals(2L, MorphPerfDebug.count("test.on"));
            assertTrue(MorphPerfDebug.nanos("test.on") >= 1_000L);
        } finally {
            System.clearProperty("lantadex.perfDebug");
        }
    }
}
