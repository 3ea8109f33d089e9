package app.reservation.data;

// Maps ServiceType ordinals to the branch numbers used by when-expressions.
public abstract class ServiceTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal, so ServiceType needs at least ten constants. Ordinals 2 to 8 stay 0.
        int[] is = new int[ServiceType.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
