package app.reservation.ui;

import app.reservation.data.BookingFilterListItem$Type;

// Maps enum ordinals to the case numbers used by a switch over the enum
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum, so every ordinal is in range. Ordinal 0 maps to case 1
        // and ordinal 1 to case 2. Any other ordinal stays 0.
        int[] iArr = new int[BookingFilterListItem$Type.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
