package dev.lantadex.debug;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hit counts and render timings per key, kept only while -Dlantadex.perfDebug=true. While on, a
 * summary line goes to the log at most every 10 seconds.
 */
public final class MorphPerfDebug {
    private static final Logger LOGGER = LoggerFactory.getLogger("lantadex/perf");
    private static final long REPORT_INTERVAL_NANOS = 10_000_000_000L;
    private static final Map<String, LongAdder> COUNTS = new ConcurrentHashMap<>();
    private static final Map<String, LongAdder> NANOS = new ConcurrentHashMap<>();
    private static final AtomicLong lastReport = new AtomicLong(System.nanoTime());

    private MorphPerfDebug() {}

    private static boolean enabled() {
        return Boolean.getBoolean("lantadex.perfDebug");
    }

    public static void hit(String key) {
        if (!enabled()) return;
        COUNTS.computeIfAbsent(key, k -> new LongAdder()).increment();
        maybeReport();
    }

    /**
     * The start time for end, or 0 while off.
     */
    public static long start() {
        return enabled() ? System.nanoTime() : 0L;
    }

    public static void end(String key, long start) {
        if (!enabled()) return;
        NANOS.computeIfAbsent(key, k -> new LongAdder()).add(System.nanoTime() - start);
        maybeReport();
    }

    /**
     * Hits counted for the key so far.
     */
    public static long count(String key) {
        LongAdder count = COUNTS.get(key);
        return count == null ? 0L : count.sum();
    }

    /**
     * Nanoseconds timed for the key so far.
     */
    public static long nanos(String key) {
        LongAdder nanos = NANOS.get(key);
        return nanos == null ? 0L : nanos.sum();
    }

    private static void maybeReport() {
        long now = System.nanoTime();
        long last = lastReport.get();
        // Only the thread that moves the report time on writes the line.
        if (now - last < REPORT_INTERVAL_NANOS || !lastReport.compareAndSet(last, now)) return;
        Map<String, String> summary = new TreeMap<>();
        COUNTS.forEach((key, count) -> summary.put(key, count.sum() + " hits"));
        NANOS.forEach((key, nanos) -> summary.merge(key, (nanos.sum() / 1_000_000L) + " ms",
                (hits, ms) -> hits + ", " + ms));
        LOGGER.info("Lantadex perf: {}", summary);
    }
}
