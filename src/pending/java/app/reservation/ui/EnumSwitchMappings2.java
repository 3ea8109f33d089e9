/*
 * Builds five lookup tables once in the static block. Each table is indexed by the ordinal of one
 * enum and holds a case number starting at 1, and any ordinal not listed keeps 0. A switch can
 * read table[value.ordinal()] to get a dense case number. Each write sits in its own try block
 * that catches NoSuchFieldError, so a constant missing at run time drops only that entry and the
 * rest of the table still fills.
 */
package app.reservation.ui;

import app.reservation.data.ProductType;
import app.reservation.data.ProductTypeCompanion;
import app.reservation.data.ReservationStatus;
import app.reservation.data.ReservationStatusCompanion;

// Maps enum ordinals to the branch numbers of switches over them.
public abstract class EnumSwitchMappings2 {
    /**
     * This table is indexed by ItineraryStatus ordinal and sized by values().length. The fixed
     * writes to indexes 0, 1 and 2 need at least three constants, because an out-of-range index
     * throws ArrayIndexOutOfBoundsException, which the catch does not cover.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * This table is indexed by ReservationCategory ordinal: Traffic gives 1, RentalCar 2, Bus 3
     * and DomesticHotel 4.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * This table is indexed by ProductType ordinal using fixed indexes. For example, ordinal 3
     * gives 1, ordinal 0 gives 4 and ordinal 12 gives 13, so ProductType needs at least 13
     * constants.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * This table is indexed by ReservationStatus ordinal using fixed indexes. For example, ordinal
     * 1 gives 1, ordinal 0 gives 3 and ordinal 7 gives 8.
     */
    public static final int[] $EnumSwitchMapping$3;
    /**
     * This table is indexed by ShortcutType ordinal, running from QrCheckIn at 1 to Voucher at 5.
     */
    public static final int[] $EnumSwitchMapping$4;

    static {
        // Because the array is sized by values().length, looking up an unlisted constant returns
        // 0, which matches none of the listed cases.
        int[] statusMapping = new int[ItineraryStatus.values().length];
        try {
            // The local is not used. The index written is a fixed literal, not taken from the
            // constant read here.
            ItineraryStatus status = ItineraryStatus.UPCOMING;
            statusMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItineraryStatus status = ItineraryStatus.UPCOMING;
            statusMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItineraryStatus status = ItineraryStatus.UPCOMING;
            statusMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        // Here each index comes from ordinal() of a named constant, so the table follows the
        // enum's declared order. For example, if Bus has ordinal 2, categoryMapping[2] becomes 3.
        int[] categoryMapping = new int[ReservationCategory.values().length];
        try {
            // If a named constant is absent from the loaded enum, NoSuchFieldError is caught, the
            // entry is skipped and it stays 0.
            categoryMapping[ReservationCategory.Traffic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ReservationCategory.RentalCar.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ReservationCategory.Bus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ReservationCategory.DomesticHotel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = categoryMapping;
        // ProductType uses literal indexes, so adding or reordering ProductType constants does not
        // update these entries. Reading the companion has no effect on the index.
        int[] productMapping = new int[ProductType.values().length];
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            // Case numbers do not follow ordinal order. Ordinals 3, 5 and 6 take cases 1 to 3,
            // then ordinals 0, 1 and 2 take 4 to 6, ordinal 4 takes 7, and ordinals 7 to 12 take 8
            // to 13.
            productMapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[4] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeCompanion companion = ProductType.Companion;
            productMapping[12] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = productMapping;
        // ReservationStatus follows the same literal-index pattern. Ordinals 1, 3, 0, 2, 4, 6, 5
        // and 7 receive cases 1 through 8 in that order.
        int[] reservationStatusMapping = new int[ReservationStatus.values().length];
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStatusCompanion companion = ReservationStatus.Companion;
            reservationStatusMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = reservationStatusMapping;
        // ShortcutType uses ordinal(), like ReservationCategory, so its entries follow the enum's
        // declared order.
        int[] shortcutMapping = new int[ShortcutType.values().length];
        try {
            shortcutMapping[ShortcutType.QrCheckIn.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shortcutMapping[ShortcutType.BusDetail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shortcutMapping[ShortcutType.PostReview.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            shortcutMapping[ShortcutType.Receipt.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            shortcutMapping[ShortcutType.Voucher.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = shortcutMapping;
    }
}
