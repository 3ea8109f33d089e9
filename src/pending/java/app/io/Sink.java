/*
 * Byte sink with a timeout; close and flush are redeclared without IOException.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();
    @Override
    void flush();
    Timeout timeout();
    void write(Buffer buffer, long count);
}
