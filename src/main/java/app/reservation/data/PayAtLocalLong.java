/*
 * Stateless singleton payment option with a fixed Japanese title, no icon and a constant hash.
 * Equality is decided by type alone.
 */
package app.reservation.data;

public final class PayAtLocalLong implements PaymentOption {

    public static final PayAtLocalLong INSTANCE = new PayAtLocalLong();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof PayAtLocalLong) ? false : true;
    }

    /**
     * Always null, so callers must handle an option that has no icon.
     */
    @Override
    public final Integer getIconRes() {
        return null;
    }

    @Override
    public final String getTitle() {
        return "宿泊施設にて直接お支払いください";
    }

    @Override
    public final int hashCode() {
        return -1200381167;
    }

    @Override
    public final String toString() {
        return "PayAtLocalLong";
    }
}
