/*
 * Does the same drawing as ChevronLeftIcon, the outlined chevron-left icon at Medium1 size,
 * through its own singleton Function2.
 */
package app.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeftKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.jvm.functions.Function2;

public final class ChevronLeftIconTwo implements Function2 {
    public static final ChevronLeftIconTwo INSTANCE = new ChevronLeftIconTwo();

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws unless it masked by 11 equals 2 while F() returns true, in which case V() is called
     * instead. For it = 10 the mask gives 10, so drawing goes ahead.
     */
    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // The size is looked up from TravelTheme through the composer on every drawing pass rather
        // than kept in a field.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(ChevronLeftKt.getChevronLeft(Icons.Outlined.INSTANCE)), null,
                null, TravelTheme.INSTANCE.getIconSize(composer, TravelTheme.$stable).getMedium1_D9Ej5fM(), 0L, false, false, 0.0f,
                composer, IconResource.ImageVector.$stable, 246);
    }
}
