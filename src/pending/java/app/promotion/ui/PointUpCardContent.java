/*
 * Previews PointUpCard with the NON_APPLIED tag. Three sample campaigns go through g2_2.c0 into a
 * ChipFilterState, and one Function1 callback is stored once through P() and n0, between c0 and
 * s(false). The card also gets a title, a 2% rate label and a link.
 */
package app.promotion.ui;

import app.design.sheets.RoomPlanFixture;
import app.filter.ChipFilterState;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint;
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointTag;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

public final class PointUpCardContent implements Function2 {

    public static final PointUpCardContent instance = new PointUpCardContent();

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
        // The tag is fixed to NON_APPLIED, so this preview shows that state alone.
        CampaignPointTag tag = CampaignPointTag.NON_APPLIED;
        // The points follow the rates: 18 pt at 2.0 % and 9 pt at 1.0 %, so the first entry has
        // twice the points of the others; all three share one link string.
        ChipFilterState chipFilterState = g2_2.c0(
                CollectionsKt.listOf(
                        new CampaignPoint(20011L, "Premium KP campaign", Integer.valueOf(18), "pt", Double.valueOf(2.0), "%", null, "https://entry.kumo.example/apply/campaign86", null),
                        new CampaignPoint(20012L, "Gold KP campaign", Integer.valueOf(9), "pt", Double.valueOf(1.0), "%", null, "https://entry.kumo.example/apply/campaign86", null),
                        new CampaignPoint(20013L, "Normal KP campaign", Integer.valueOf(9), "pt", Double.valueOf(1.0), "%", null, "https://entry.kumo.example/apply/campaign86", null)
                )
        );

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(2045306535);
        // Callback is created once and kept across recompositions.
        Object value = composerImpl.P();
        // When P() yields n_2.a, a RoomPlanFixture(17) is created and passed to n0; any other
        // value is reused as the Function1.
        if (value == n_2.a) {
            value = new RoomPlanFixture(17);
            composerImpl.n0(value);
        }
        Function1 function = (Function1) value;
        composerImpl.s(false);

        // The "2%" label matches the first campaign's 2.0 rate. The flag int ORs 0xd86db6 with
        // CampaignPoint.$stable shifted left by 15.
        PointUpCardKt.PointUpCard(
                false, "Kumo Pay Campaign", null,
                "2%", tag, chipFilterState,
                "https://entry.kumo.example/apply/test", function, null,
                composerImpl, CampaignPoint.$stable << 15 | 0xd86db6, 256
        );
    }
}
