/*
 * Builds a lookup from BookingStatus ordinal to a 1-based case number. The array has one slot per
 * constant and is filled once in the static block.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus;

// Maps enum ordinals to the case numbers used by a switch over the enum
public abstract class StatusSwitchMappings {
    /**
     * Indexed by ordinal. Ordinals 0, 1, 5, 2, 3, 4, 6 and 7 map to cases 1 to 8 in that order, so
     * ordinal 5 gives 3 and ordinal 2 gives 4. Any ordinal of 8 or more keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Eight indexes up to 7 are written, so BookingStatus needs at least eight constants: only
        // NoSuchFieldError is caught, and an index past the end would not be.
        int[] iArr = new int[BookingStatus.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            // Ordinal 5 is written third, so it takes case 3, ahead of ordinals 2 to 4.
            iArr[5] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
