/*
 * Holds one shared ByteArrayPool, created with 128 at class initialization.
 */
package app.pool;

public abstract class BufferPools {
    public static final ByteArrayPool byteArrayPool = new ByteArrayPool(128);
}
