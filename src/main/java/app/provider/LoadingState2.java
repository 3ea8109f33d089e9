/*
 * Field-less label item that acts as a single value: all instances are equal, share one hash and
 * print the same text.
 */
package app.provider;

public final class LoadingState2 implements LabelItem {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState2)) {
            return false;
        }
        ((LoadingState2) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same number that toString shows as stringRes, so equal instances hash alike.
        return Integer.hashCode(2131886702);
    }

    @Override
    public final String toString() {
        return "Loading(stringRes=2131886702)";
    }
}
