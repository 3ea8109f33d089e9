/*
 * Stateless singleton composable that draws the outlined copy icon at the theme's medium1 icon
 * size, tinted with the theme's on-canvas primary colour.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CopyKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyIconPreview implements Function2 {
    public static final CopyIconPreview INSTANCE = new CopyIconPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The mask 11 keeps bits 0, 1 and 3 of $changed. The body is skipped only when these bits
        // equal 2 and the composer is skipping: $changed 2 skips while skipping, and $changed 3
        // always draws. On a skip, skipToGroupEnd keeps the composer's group structure consistent.
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            IconResource.ImageVector vector = new IconResource.ImageVector(CopyKt.getCopy(Icons.Outlined.INSTANCE));
            long onCanvasPrimary = TravelTheme.INSTANCE.getColors($composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
            // Only the vector, size and colour are real inputs. The nulls, falses, 0.0f and the
            // trailing flags are fixed values passed through unchanged.
            IconKt.TravelIcon_1XjXq40(vector, null, null, TravelTheme.INSTANCE.getIconSize($composer, TravelTheme.$stable).getMedium1_D9Ej5fM(), onCanvasPrimary, false, false, 0.0f, $composer, IconResource.ImageVector.$stable, 230);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }
}
