/*
 * Compose preview body that renders one FeatureItem titled "Mock Title" with the design system's
 * default outlined icon, skipping work when the composer reports nothing changed.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DefaultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeatureItemPreview implements Function2 {
    public static final FeatureItemPreview instance = new FeatureItemPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Shifting the icon type's stability flag left by 3 moves it into the second
            // parameter's slot of the change bits, while 6 fills the first parameter's slot for
            // the constant title.
            RoomComposables.FeatureItem("Mock Title", new IconResource.ImageVector(DefaultKt.getDefault(Icons.Outlined.INSTANCE)), null, composer, IconResource.ImageVector.$stable << 3 | 6, 4);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
