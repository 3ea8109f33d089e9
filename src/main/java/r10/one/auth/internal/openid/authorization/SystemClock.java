/*
 * Clock backed by the device wall clock through System.currentTimeMillis, shared as one instance.
 */
package r10.one.auth.internal.openid.authorization;

/** The device clock. */
public final class SystemClock implements Clock {
    public static final SystemClock INSTANCE = new SystemClock();

    private SystemClock() {
    }

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
