/*
 * Stateless composable function object that previews PlanCardKt.PlanStatusTags with a fixed list
 * of plan statuses and true as the first argument.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.provider.data.PlanStatus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PlanStatusPreview implements Function2 {
    public static final PlanStatusPreview INSTANCE = new PlanStatusPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless the flags masked with 11 equal 2 and the composer reports it can skip.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Nine entries pass through g2_2.c0 before reaching PlanStatusTags: NEW, ONLY_TODAY
            // and EXPIRING_SOON three times, duplicates kept. No modifier is given.
            PlanCardKt.PlanStatusTags(true, g2_2.c0(CollectionsKt.listOf(PlanStatus.NEW, PlanStatus.ONLY_TODAY, PlanStatus.EXPIRING_SOON, PlanStatus.NEW, PlanStatus.ONLY_TODAY, PlanStatus.EXPIRING_SOON, PlanStatus.NEW, PlanStatus.ONLY_TODAY, PlanStatus.EXPIRING_SOON)), null, composer, 6, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
