/*
 * Pool whose create() makes a fresh 4096-byte array on each call.
 */
package app.pool;

public final class ByteArrayPool extends ObjectPool {
    @Override // app.pool.ObjectPool
    public final Object create() {
        return new byte[4096];
    }

    public ByteArrayPool(int i) {
        super(i);
    }
}
