package r10.one.auth.internal.openid.authorization;

/** Source of the current time, replaceable in tests. */
public interface Clock {
    long getCurrentTimeMillis();
}
