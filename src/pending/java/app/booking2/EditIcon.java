/*
 * Composable lambda singleton that draws the outlined edit vector icon at the theme's small icon
 * size. The typed invoke returns early when skipping is allowed. Otherwise it wraps the vector in
 * an IconResource.ImageVector and passes it to the icon component.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.EditKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIcon implements Function2 {
    /**
     * This is the single shared instance, which PreviewLambdas.editIconLambda wraps.
     */
    public static final EditIcon INSTANCE = new EditIcon();

    public EditIcon() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // This differs from ChevronRightIcon only in the vector passed; the size and remaining
        // arguments are the same.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(EditKt.getEdit(Icons.Outlined.INSTANCE)), null, null, ThemeKt.getIconSize().getSmall3_D9Ej5fM(), 0L, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 246);
    }
}
