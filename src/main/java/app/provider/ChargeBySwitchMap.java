/*
 * Maps each ChargeBy ordinal to a case number, PERSON to 1 and ROOM to 2; any other constant, or
 * one whose lookup throws NoSuchFieldError, keeps the array default 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.search.data.ChargeBy;

// Ordinal lookup table for switches over ChargeBy.
public abstract class ChargeBySwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChargeBy.values().length];
        try {
            mapping[ChargeBy.PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChargeBy.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
