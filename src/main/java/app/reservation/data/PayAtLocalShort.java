/*
 * A fixed PaymentOption with a set icon resource id and a Japanese title, where any two
 * PayAtLocalShort objects compare equal.
 */
package app.reservation.data;

public final class PayAtLocalShort implements PaymentOption {
    public static final PayAtLocalShort INSTANCE = new PayAtLocalShort();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayAtLocalShort)) {
            return false;
        }
        return true;
    }

    @Override
    public final Integer getIconRes() {
        return 2131886655;
    }

    @Override
    public final String getTitle() {
        return "現地決済";
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, so it stays consistent with equals, which is true for every pair
        // of PayAtLocalShort objects.
        return 1449147015;
    }

    @Override
    public final String toString() {
        return "PayAtLocalShort";
    }
}
