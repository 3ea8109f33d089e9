/*
 * Builds a table indexed by Carrier ordinal in which ordinals 0, 1 and 2 hold 1, 2 and 3.
 */
package app.reservation.ui;

import app.reservation.data.Carrier;

// Maps Carrier ordinals to the branch numbers used by TravelHeaderLambda.
public abstract class CarrierSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Carrier.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Any ordinal beyond 2 keeps the default 0, which TravelHeaderLambda sends to its throwing
        // else branch.
        $EnumSwitchMapping$0 = is;
    }
}
