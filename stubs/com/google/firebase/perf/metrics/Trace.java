// Stand-in for Firebase Performance's Trace (firebase-perf, not served by any registry): start and stop
// do nothing; attributes and metrics stay in memory.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long old = metrics.get(metricName);
        metrics.put(metricName, (old == null ? 0L : old) + incrementBy);
    }
}
