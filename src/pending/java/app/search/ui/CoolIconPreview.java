/*
 * Draws a preview of one guest info card holding a single stepper with a bed icon. The shared
 * INSTANCE is called through the untyped invoke, which casts its two arguments and forwards them
 * to the typed invoke. That method may return early. Otherwise it builds the stepper and its
 * change lambda, and passes them with a padded modifier to
 * GuestSelectionScreenKt.showGuestInfoCard.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingleKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.booking.ui.ScreenConfigLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoolIconPreview implements Function2 {
    public static final CoolIconPreview INSTANCE = new CoolIconPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A p1 that is not a Number, or a p0 that is not a Composer, throws ClassCastException
        // here.
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The mask 11 keeps bits 0, 1 and 3. For i = 6 it gives 2, so F() is consulted. For i = 3
        // it gives 3, so the card is always drawn.
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        IconResource.ImageVector icon = new IconResource.ImageVector(BedSingleKt.getBedSingle(Icons.Outlined.INSTANCE));
        ComposerImpl c2 = (ComposerImpl) composer;
        c2.c0(-1569408870);
        Object cached = c2.P();
        // A new ScreenConfigLambda(25) is built and passed to n0 only when P() returns the n_2.a
        // marker; otherwise the object P() returned is reused as the change handler.
        if (cached == androidx.compose.runtime.n_2.a) {
            cached = new ScreenConfigLambda(25);
            c2.n0(cached);
        }
        Function1 function1 = (Function1) cached;
        c2.s(false);
        // The stepper has count 8, no subtitle (null), the bed icon and the cached lambda; the
        // trailing 16 is passed as given.
        GuestStepper guestStepper = new GuestStepper("Coooooool", null, 8, icon, null, function1, 16);
        m0.s_2 padding = androidx.compose.foundation.layout.a_2.l(m0.p_2.d, 16);
        int i2 = IconResource.$stable;
        GuestSelectionScreenKt.showGuestInfoCard(guestStepper, padding, c2, i2 | 48, 0);
    }
}
