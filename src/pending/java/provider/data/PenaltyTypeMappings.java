/*
 * Maps PenaltyType ordinals 0, 1 and 2 to case numbers 1, 2 and 3; slots for any further values
 * stay 0.
 */
package provider.data;

public abstract class PenaltyTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PenaltyType.values().length];
        try {
            // Each step reads PenaltyType.Companion before writing its fixed index, and a
            // NoSuchFieldError there skips only that one slot.
            TravelEnumSerializer companion = PenaltyType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TravelEnumSerializer companion = PenaltyType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TravelEnumSerializer companion = PenaltyType.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
