/*
 * Maps each ChargeBy ordinal to a case number: PERSON to 1, ROOM to 2, and any other ordinal to 0.
 */
package app.booking.ui;

import jp.co.valvilio.travel.andro.search.data.ChargeBy;

public abstract class ChargeByMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChargeBy.values().length];
        // If a constant is missing, NoSuchFieldError is caught and that slot keeps its default 0.
        try {
            mapping[ChargeBy.PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChargeBy.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
