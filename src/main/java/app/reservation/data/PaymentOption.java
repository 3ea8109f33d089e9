/*
 * Contract for a payment option: a boxed icon resource id and a display title.
 */
package app.reservation.data;

public interface PaymentOption {
    Integer getIconRes();

    String getTitle();
}
