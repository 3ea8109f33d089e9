/*
 * Byte source that reads into a Buffer, with a timeout.
 */
package app.io;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long count);
    Timeout timeout();
}
