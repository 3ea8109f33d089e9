/*
 * Draws a preview of the internal guest selection screen with a Guests value whose eight fields
 * are all 4. Two callbacks are stored through the composer: a ScreenConfigLambda taking one
 * argument and a ClickHandlerLambda taking none. Both go to
 * GuestSelectionScreenKt.InternalGuestSelectionScreen with three empty strings, the guests and
 * true.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.search.data.Guests;

import accommodation.status.model.ClickHandlerLambda;

import app.booking.ui.ScreenConfigLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuestSelectionPreview implements Function2 {
    public static final GuestSelectionPreview INSTANCE = new GuestSelectionPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // All eight constructor arguments are 4, so every count shown starts at the same value.
        Guests guests = new Guests(4, 4, 4, 4, 4, 4, 4, 4);
        ComposerImpl c2 = (ComposerImpl) composer;
        c2.c0(165872030);
        Object cached = c2.P();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if (cached == empty) {
            cached = new ScreenConfigLambda(29);
            c2.n0(cached);
        }
        Function1 function1 = (Function1) cached;
        // The object from HashUtils.rememberKey with the second key is checked against the same
        // marker as P()'s result. A ClickHandlerLambda(8) is stored only when they match.
        Object cached2 = HashUtils.rememberKey(165873086, c2, false);
        if (cached2 == empty) {
            cached2 = new ClickHandlerLambda(8);
            c2.n0(cached2);
        }
        Function0 function0 = (Function0) cached2;
        // A single s(false) follows both cache blocks, after the second lambda is chosen.
        c2.s(false);
        GuestSelectionScreenKt.InternalGuestSelectionScreen(function1, function0, "", "", "", guests, true, c2, 1863094);
    }
}
