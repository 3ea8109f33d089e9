/*
 * Draws one member-card preview for the held Members value. The boxed invoke unwraps the composer
 * and int flags and calls the typed invoke, which either returns early or calls showMemberCard
 * with fixed text, Carrier.ANA and a callback kept in the composer's slots.
 */
package app.reservation.ui;

import app.reservation.data.Carrier;
import app.reservation.data.Members;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class BookingConfirmLambda implements Function2 {
    public final Members reservation;

    public BookingConfirmLambda(Members members) {
        this.reservation = members;
    }

    /**
     * Casts the first argument to Composer and the second to Number, so other argument types throw
     * ClassCastException; the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Mask 11 keeps bits 0, 1 and 3 of i. For i = 2 or 6 the result is 2, and when
        // composerImpl.F() is true V() is called and nothing is drawn; for i = 3 the result is 3
        // and the card is always drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Carrier carrier = Carrier.ANA;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1618797290);
        // remembered callback: created once and stored in the composition
        Object nextSlot = composerImpl.P();
        // The check is by identity against n_2.a. Any other object returned by P() is reused and
        // later cast to Function5, so only a Function5 may sit in this slot.
        if (nextSlot == androidx.compose.runtime.n_2.a) {
            nextSlot = new NoOpFunction5(0);
            composerImpl.n0(nextSlot);
        }
        composerImpl.s(false);
        SeatMemberScreens.showMemberCard(1, this.reservation, "bookingConfirmKeyReturn", carrier, "JALタッチ＆ゴーサービス", (Function5) nextSlot, null, SecondaryPreviewLambdas.lambdaTwo, composer, 12807622, 64);
    }
}
