/*
 * Draws a preview of a children info card listing three guest steppers with bed, adult and child
 * icons. Each stepper gets its own ScreenConfigLambda, stored through a separate c0 key block. The
 * three steppers are gathered into an array in creation order, turned into a list, passed through
 * g2_2.c0 and handed to GuestSelectionScreenKt.showChildrenInfoCard with a padded modifier.
 */
package app.search.ui;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AdultKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingleKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChildKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.booking.ui.ScreenConfigLambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoolRatingListPreview implements Function2 {
    public static final CoolRatingListPreview INSTANCE = new CoolRatingListPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same early-return test as the other previews: for example, i = 2 masks to 2 and lets F()
        // decide whether to stop.
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // One Icons.Outlined instance is reused to look up all three icons.
        Icons.Outlined outlined = Icons.Outlined.INSTANCE;
        IconResource.ImageVector bedIcon = new IconResource.ImageVector(BedSingleKt.getBedSingle(outlined));
        ComposerImpl c2 = (ComposerImpl) composer;
        c2.c0(1445710332);
        Object cached = c2.P();
        // The marker is read once, so all three cache checks below compare against the same
        // object.
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        // Each block builds a different lambda (26, 27, 28) only when P() yields the marker. Each
        // block is closed by s(false) before the next c0 key opens, so the three blocks keep this
        // order.
        if (cached == empty) {
            cached = new ScreenConfigLambda(26);
            c2.n0(cached);
        }
        Function1 function1 = (Function1) cached;
        c2.s(false);
        // First stepper: count 6 with title and subtitle.
        GuestStepper guestStepper = new GuestStepper("Coooooool", "Very cool", 6, bedIcon, null, function1, 16);
        IconResource.ImageVector adultIcon = new IconResource.ImageVector(AdultKt.getAdult(outlined));
        c2.c0(1445718428);
        Object cached2 = c2.P();
        if (cached2 == empty) {
            cached2 = new ScreenConfigLambda(27);
            c2.n0(cached2);
        }
        Function1 function12 = (Function1) cached2;
        c2.s(false);
        // Second stepper: count 4 with the adult icon.
        GuestStepper guestStepper2 = new GuestStepper("Not so cooooool", "Normal coooooooooooooool", 4, adultIcon, null, function12, 16);
        IconResource.ImageVector childIcon = new IconResource.ImageVector(ChildKt.getChild(outlined));
        c2.c0(1445725596);
        Object cached3 = c2.P();
        if (cached3 == empty) {
            cached3 = new ScreenConfigLambda(28);
            c2.n0(cached3);
        }
        Function1 function13 = (Function1) cached3;
        c2.s(false);
        // The final list order is bed, adult, child, with counts 6, 4 and 2; only the child
        // stepper has a null subtitle.
        GuestStepper[] steppers = {guestStepper, guestStepper2, new GuestStepper("Not cool", null, 2, childIcon, null, function13, 16)};

        // The flag argument ORs 48 into IconResource.$stable, matching the single-card preview.
        GuestSelectionScreenKt.showChildrenInfoCard(g2_2.c0(CollectionsKt.listOf(steppers)), androidx.compose.foundation.layout.a_2.l(m0.p_2.d, 16), c2, IconResource.$stable | 48, 0);
    }
}
