/*
 * Single-method contract for sinks that take one string message each.
 */
package app.logging;

public interface Logger2 {
    void log(String message);
}
