/*
 * Previews showPointBreakdownContent with a fixed PointBreakdown and two stored Function1
 * callbacks. The breakdown is rebuilt on every run that draws. The callbacks are made once,
 * through P(), the HashUtils lookup and n0, all between c0 and s(false).
 */
package app.promotion.ui;

import app.design.sheets.RoomPlanFixture;
import app.util.HashUtils;

import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint;
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

public final class PointBreakdownContent implements Function2 {

    public static final PointBreakdownContent instance = new PointBreakdownContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }

        // The sample entries add up to the first argument: 4000 + 2000 = 6000. Both entries use pt
        // and a rate of 4.0.
        PointBreakdown breakdown = new PointBreakdown(
                6000, "pt",
                CollectionsKt.listOf(
                        new CampaignPoint(null, "Kumo Phone user", 4000, "pt", Double.valueOf(4.0), null, null, null, null),
                        new CampaignPoint(null, "Kumo Pay user", 2000, "pt", Double.valueOf(4.0), null, null, null, null)
                )
        );

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-320975751);
        // Both callbacks are created once and kept across recompositions.
        Object value = composerImpl.P();

        // Both lookups compare with the same n_2.a marker, which is held once in emptyMarker.
        o0_2 emptyMarker = n_2.a;
        if (value == emptyMarker) {
            value = new RoomPlanFixture(9);
            composerImpl.n0(value);
        }
        Function1 function = (Function1) value;
        // The second stored value comes from HashUtils.nextGroupRememberedValue with its own int,
        // not from P(). RoomPlanFixture(10) is created only when that lookup returns the marker.
        Object value1 = HashUtils.nextGroupRememberedValue(-320974503, composerImpl, false);
        if (value1 == emptyMarker) {
            value1 = new RoomPlanFixture(10);
            composerImpl.n0(value1);
        }
        Function1 function1 = (Function1) value1;
        // s(false) runs only after both callbacks are resolved, following the earlier c0. The
        // files here that store callbacks keep this same c0, lookup, s(false) order.
        composerImpl.s(false);

        PointBreakdownBottomSheetKt.showPointBreakdownContent(
                breakdown, 0, function, function1,
                composerImpl, PointBreakdown.$stable | 0xdb0
        );
    }
}
