/*
 * Composable callback that draws one TravelSurface_qi6gXK8 for a captured LocalDate. The date is
 * passed into RoomPlanTabContent, which is wrapped by rememberComposableLambda with key 1199630310
 * and used as the surface content. The Object overload unboxes the flags and returns Unit.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.time.LocalDate;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateSurfaceContent implements Function2 {
    public final LocalDate $date;

    public DateSurfaceContent(LocalDate localDate) {
        this.$date = localDate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The first five surface arguments are given as null or 0L. Only the content lambda
            // depends on the date.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(1199630310, true, new RoomPlanTabContent(this.$date), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
