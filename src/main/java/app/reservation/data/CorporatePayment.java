/*
 * Stateless singleton payment option with a fixed Japanese title and a fixed icon value. Its
 * equality rests on type alone, which keeps it consistent with the constant hashCode.
 */
package app.reservation.data;

public final class CorporatePayment implements PaymentOption {

    public static final CorporatePayment INSTANCE = new CorporatePayment();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CorporatePayment equals any other, since the class has no fields to compare.
        return !(obj instanceof CorporatePayment) ? false : true;
    }

    @Override
    public final Integer getIconRes() {
        return 2131886654;
    }

    @Override
    public final String getTitle() {
        return "法人一括清算";
    }

    @Override
    public final int hashCode() {
        return -412724250;
    }

    @Override
    public final String toString() {
        return "CorporatePayment";
    }
}
