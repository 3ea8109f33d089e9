package app.ui2;

public abstract class StatusEnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each constant's ordinal to its branch in a when
        int[] iArr = new int[NavigationEvent.values().length];
        // Needs at least four NavigationEvent constants, otherwise these writes throw.
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        iArr[3] = 4;
        $EnumSwitchMapping$0 = iArr;
    }
}
