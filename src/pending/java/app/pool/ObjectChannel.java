/*
 * Closeable channel for putting in and taking out untyped objects.
 */
package app.pool;

import java.io.Closeable;

public interface ObjectChannel extends Closeable {
    void put(Object obj);

    Object take();
}
