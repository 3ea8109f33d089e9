/*
 * Builds, once at class load, a table from ServiceType ordinal to a branch number from 1 to 13, so
 * code can switch on the number instead of the constant. Any slot that is not written keeps 0.
 * Indexes 0 through 12 are all written, so ServiceType needs at least 13 constants for the
 * initializer to finish.
 */
package app.reservation.data;

public abstract class PaymentMethodSwitchMap {
    // Maps ServiceType ordinals to the branch numbers of a when over ServiceType.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the live constant count, so a lookup by any ordinal stays inside the array.
        int[] mapping = new int[ServiceType.values().length];
        // Each write has its own try, so a NoSuchFieldError in one entry leaves the other entries
        // filled.
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            // For example, ordinal 2 maps to branch 1 and ordinal 0 to branch 7. The numbers
            // follow the order of the branches, not the order of the ordinals.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[11] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[0] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[7] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[10] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceTypeCompanion companion = ServiceType.Companion;
            mapping[12] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
