/*
 * Previews PointUpSheets.PointUpModalBottomSheet with a density-based s5_2 sheet state, a
 * CampaignPointUp built from two sample summaries, and two stored callbacks, a Function0 and a
 * Function1. The sheet state and sample data are rebuilt on every run that draws. Only the
 * callbacks are kept, through P(), HashUtils.nextGroupRememberedValue and n0, between c0 and
 * s(false).
 */
package app.promotion.ui;

import X.s5_2;

import app.design.sheets.RoomPlanFixture;
import app.profile.models.CallbackLambda;
import app.util.HashUtils;
import app.compose.CompositionLocals;

import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint;
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp;
import jp.co.valvilio.travel.andro.promotion.data.CampaignsSummary;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.y1_2;

public final class PointUpModalContent implements Function2 {

    public static final PointUpModalContent instance = new PointUpModalContent();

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
        y1_2 densityLocal = CompositionLocals.localDensity;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The value that m returns for localDensity must be a j1.c_2, or the cast throws
        // ClassCastException.
        j1.c_2 density = (j1.c_2) composerImpl.m(densityLocal);
        s5_2 sheetState = new s5_2(density);
        // Each summary has a 5.0 % figure and one campaign entry worth 9 pt at 1.0 %.
        CampaignsSummary summary = new CampaignsSummary(
                5.0, "%",
                CollectionsKt.listOf(
                        new CampaignPoint(
                                10002L, "通常ポイント", 9, "pt", Double.valueOf(1.0),
                                "%", null, "https://kumo.example/point/", null
                        )
                )
        );
        // otherSummary is a second object built with the same arguments as summary, so
        // CampaignPointUp gets two distinct instances.
        CampaignsSummary otherSummary = new CampaignsSummary(
                5.0, "%",
                CollectionsKt.listOf(
                        new CampaignPoint(
                                10002L, "通常ポイント", 9, "pt", Double.valueOf(1.0),
                                "%", null, "https://kumo.example/point/", null
                        )
                )
        );
        CampaignPointUp campaignPoint = new CampaignPointUp(summary, otherSummary);

        composerImpl.c0(-969837403);
        // Both callbacks are created once and kept across recompositions.
        Object value = composerImpl.P();
        // emptyMarker holds n_2.a once, so both lookups compare with the same object.
        o0_2 emptyMarker = n_2.a;
        if (value == emptyMarker) {
            value = new CallbackLambda(17);
            composerImpl.n0(value);
        }
        Function0 function = (Function0) value;

        // The Function1 lookup goes through HashUtils.nextGroupRememberedValue with its own int;
        // RoomPlanFixture(16) is created only when the lookup returns the marker.
        Object value1 = HashUtils.nextGroupRememberedValue(-969836155, composerImpl, false);
        if (value1 == emptyMarker) {
            value1 = new RoomPlanFixture(16);
            composerImpl.n0(value1);
        }
        Function1 function1 = (Function1) value1;
        composerImpl.s(false);

        // The flag int ORs 0xd80 with CampaignPointUp.$stable shifted left by 3; if $stable is 0,
        // the result is 0xd80 = 3456.
        PointUpSheets.PointUpModalBottomSheet(
                sheetState, campaignPoint, function, function1, null,
                composerImpl,
                (CampaignPointUp.$stable << 3) | 0xd80,
                16
        );
    }
}
