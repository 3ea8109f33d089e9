/*
 * Maps coupon applicability codes 0, 1 and 2 to UN_APPLICABLE, APPLICABLE and APPLIED.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

public enum MobileCouponApplicableState {

    UN_APPLICABLE(0), APPLICABLE(1), APPLIED(2);

    private final int applicableState;

    MobileCouponApplicableState(int applicableState) {
        this.applicableState = applicableState;
    }

    public int getApplicableState() {
        return applicableState;
    }

    /**
     * Any other value, such as -1 or 3, falls to default and becomes UN_APPLICABLE, so unknown
     * codes never throw.
     */
    public static MobileCouponApplicableState fromInt(int applicableState) {
        switch (applicableState) {
            case 1: return APPLICABLE;
            case 2: return APPLIED;
            default: return UN_APPLICABLE;
        }
    }
}
