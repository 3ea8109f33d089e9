/*
 * Preview content lambda, shared through INSTANCE, that draws the outlined copy icon in the
 * theme's onPrimary color. The generic invoke unboxes the change flags and forwards them to the
 * typed overload.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CopyKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import m0.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyIconPreview implements Function2 {
    /**
     * Holds no state, so a single instance can serve every composition.
     */
    public static final CopyIconPreview INSTANCE = new CopyIconPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A flag argument that is not a Number throws ClassCastException before anything is drawn.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            // The cast assumes the runtime composer is a ComposerImpl; any other Composer
            // implementation throws ClassCastException here.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The tint is read from TravelTheme through the composer, so the icon color follows the
        // theme that wraps this preview.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(CopyKt.getCopy(Icons.Outlined.INSTANCE)), ModifierCompanion.instance, null, 0.0f, TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnPrimary_0d7_KjU(), false, false, 0.0f, composer, IconResource.ImageVector.$stable | 48, 236);
    }
}
