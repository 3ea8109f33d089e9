/*
 * Describes fixed log attribute limits of 128 attributes and unbounded value length, shared
 * through INSTANCE.
 */
package app.trace;

/**
 * Limits on log attributes.
 */
public final class LogLimits {

    public static final LogLimits INSTANCE = new LogLimits();

    @Override
    public String toString() {
        return "LogLimits{"
                + ("maxNumberOfAttributes=" + 128) + ", "
                + ("maxAttributeValueLength=" + Integer.MAX_VALUE) +
                "}";
    }

    @Override
    public int hashCode() {
        return -1554104074;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogLimits)) {
            return false;
        }
        // Any two LogLimits are equal, which matches the constant hashCode above.
        return true;
    }
}
