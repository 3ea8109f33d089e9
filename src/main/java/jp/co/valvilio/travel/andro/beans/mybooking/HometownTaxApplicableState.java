/*
 * Maps an int flag from the server to one of three enum states, and back to the int through
 * getApplicableState.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

/**
 * 本機能（ふるさと納税）が、ユーザーに対して利用可能かを表すフラグ<br>
 * 0: 利用不可（デフォルト値）<br>
 * 1: 利用可（新規適用可）<br>
 * 2: 利用可（既存適用）<br>
 */
public enum HometownTaxApplicableState {

    /** unavailable */
    UN_APPLICABLE(0),
    /** applicable */
    APPLICABLE(1),
    /** applied */
    APPLIED(2);

    private final int applicableState;

    HometownTaxApplicableState(int applicableState) {
        this.applicableState = applicableState;
    }

    /**
     * Only 1 and 2 have their own case. Any other int, such as 0, -1 or 5, yields UN_APPLICABLE.
     */
    public static HometownTaxApplicableState fromInt(int applicableState) {
        switch (applicableState) {
            case 1:
                return APPLICABLE;
            case 2:
                return APPLIED;
            default:
                return UN_APPLICABLE;
        }
    }

    public int getApplicableState() {
        return applicableState;
    }

}
