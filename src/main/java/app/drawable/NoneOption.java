/*
 * Singleton Option value for "None": every NoneOption compares equal to every other, all share one
 * fixed hash code, and each prints as "None"; instance is the shared copy.
 */
package app.drawable;

public final class NoneOption extends Option {
    public static final NoneOption instance = new NoneOption();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoneOption && true;
    }

    @Override
    public final int hashCode() {
        return -393733313;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
