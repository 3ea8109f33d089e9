/*
 * Builds two ordinal-to-case tables, one over ServiceType and one over BookingType, and fills both
 * once in the static initializer. A lookup indexes a table by an enum constant's ordinal and gets
 * a case number, with 0 meaning no listed case. Each assignment sits in its own try block, so a
 * NoSuchFieldError skips only that entry.
 */
package app.reservation.data;

import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType;

// Ordinal lookup tables for when-expressions over ServiceType and BookingType
public abstract class ServiceBookingTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized to ServiceType.values().length, and its entries are written at fixed
        // ordinals rather than through ordinal() calls.
        int[] is = new int[ServiceType.values().length];
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Ordinals 7 to 11 get cases 4 to 8 ahead of ordinals 3 to 6, so case numbers do not
        // follow ordinal order; for example, ordinal 9 maps to 6.
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[10] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[11] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            // Ordinals 3 to 6 take cases 9 to 12 (for example, ordinal 4 maps to 10), and ordinal
            // 12 below takes 13.
            is[3] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[4] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[5] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[6] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[12] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // This table indexes by each constant's ordinal() call, so it follows whatever order the
        // enum declares; the twelve listed constants get cases 1 to 12 in the order written,
        // ending with UNKNOWN at 12.
        int[] is1 = new int[BookingType.values().length];
        try {
            is1[BookingType.Domestic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.DayUse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.RentalCar.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.DomesticDp.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.Bus.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.OverseasHotel.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.OverseasAir.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.OverseasDp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.DomesticJR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.DomesticANA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.DomesticJAL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingType.UNKNOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
