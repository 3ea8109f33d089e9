/*
 * Wraps one captured target and a case number as a Function1. invoke passes the target and its
 * argument to a RoomCard lambda for 0, a guest count lookup for 1, or a text field focus lambda
 * for any other value.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import textinput.PriceRangeScope;

import kotlin.jvm.functions.Function2;

import focus.FocusManager;

public final class RentalCarReservationCompanion implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final Object target;

    /**
     * Takes the target first and the case number second.
     */
    public RentalCarReservationCompanion(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (classId) {
            case 0:
                return RoomingModalKt$RoomCard$3.invoke$lambda$6$lambda$0((Function2) this.target, ((Integer) argument).intValue());
            case 1:
                return RoomingModalKt.getGuestCountForRoom$lambda$4((RoomState) this.target, (GuestType) argument);
            default:
                return TravelTextFieldDefaults.lambda$31$lambda$30$lambda$29((FocusManager) this.target, (PriceRangeScope) argument);
        }
    }
}
