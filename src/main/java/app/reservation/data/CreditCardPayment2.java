/*
 * Stateless singleton payment option with a fixed Japanese title, a fixed icon value and a
 * constant hash. Equality is decided by type alone.
 */
package app.reservation.data;

public final class CreditCardPayment2 implements PaymentOption {

    public static final CreditCardPayment2 INSTANCE = new CreditCardPayment2();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CreditCardPayment2 equals any other, since the class has no fields.
        return !(obj instanceof CreditCardPayment2) ? false : true;
    }

    @Override
    public final Integer getIconRes() {
        return 2131886653;
    }

    @Override
    public final String getTitle() {
        return "クレジットカード決済";
    }

    @Override
    public final int hashCode() {
        return 1629501112;
    }

    /**
     * The printed name lacks the trailing 2, so log text differs from the class name.
     */
    @Override
    public final String toString() {
        return "CreditCardPayment";
    }
}
