/*
 * Holds one shared EnumOrdinalSerializer for PremiumType, named "PremiumType". It is built from
 * all PremiumType entries in order, with NONE passed as the fallback argument.
 */
package app.bookmark;

import jp.co.valvilio.travel.andro.common.utils.EnumOrdinalSerializer;

public final class PremiumTypeOrdinalSerializer extends EnumOrdinalSerializer {
    public static final PremiumTypeOrdinalSerializer INSTANCE = new PremiumTypeOrdinalSerializer("PremiumType",
            (Enum[]) PremiumType.entries.toArray(new PremiumType[0]), PremiumType.NONE);

    public PremiumTypeOrdinalSerializer(String str, Enum[] values, Enum fallback) {
        super(str, values, fallback);
    }
}
