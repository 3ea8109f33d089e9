/*
 * Gives each reader object an int id from a shared counter and bases equality, hashing and text on
 * that id alone.
 */
package app.reader;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.MeasurementHelpers;

import images.ImageState;

public final class RegisteredReader {
    public final int readerId;
    /**
     * Starts at 1, but incrementAndGet runs before the first read, so the first reader gets 2; ids
     * stay distinct until the counter wraps past Integer.MAX_VALUE.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    public RegisteredReader(ImageState imageState) {
        this.readerId = idCounter.incrementAndGet();
    }

    @Override
    public final boolean equals(Object other) {
         if (this == other) {
             return true;
         }
         if (!(other instanceof RegisteredReader)) {
             return false;
         }
         return this.readerId == ((RegisteredReader) other).readerId;
    }

    @Override
    public final int hashCode() {
        return this.readerId;
    }

    @Override
    public final String toString() {
        return MeasurementHelpers.appendIntAndString(this.readerId, "}", new StringBuilder("RegisteredReader{"));
    }
}
