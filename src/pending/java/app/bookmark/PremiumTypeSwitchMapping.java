/*
 * Builds a lookup array, sized by PremiumType.values(), that maps positions 0, 1 and 2 to the
 * numbers 1, 2 and 3. Every slot not written stays 0.
 */
package app.bookmark;

public abstract class PremiumTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PremiumType.values().length];
        // Each store sits in its own try that swallows NoSuchFieldError, so one failure leaves
        // only its own slot at 0 and the later stores still run.
        try {
            PremiumTypeSerializerProvider companion = PremiumType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PremiumTypeSerializerProvider companion = PremiumType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PremiumTypeSerializerProvider companion = PremiumType.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
