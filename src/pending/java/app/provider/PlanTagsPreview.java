/*
 * Stateless composable function object that previews PlanCardKt.PlanTags with a fixed, repeating
 * list of plan tags.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.provider.data.PlanTag;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PlanTagsPreview implements Function2 {
    public static final PlanTagsPreview INSTANCE = new PlanTagsPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless the flags masked with 11 equal 2 and the composer reports it can skip.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Nine entries go through g2_2.c0 before PlanTags: CLUB_FLOOR, GIFT_VOUCHER and
            // LATE_CHECK_OUT three times, duplicates kept. No modifier is passed.
            PlanCardKt.PlanTags(g2_2.c0(CollectionsKt.listOf(PlanTag.CLUB_FLOOR, PlanTag.GIFT_VOUCHER, PlanTag.LATE_CHECK_OUT, PlanTag.CLUB_FLOOR, PlanTag.GIFT_VOUCHER, PlanTag.LATE_CHECK_OUT, PlanTag.CLUB_FLOOR, PlanTag.GIFT_VOUCHER, PlanTag.LATE_CHECK_OUT)), null, composer, 0, 2);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
