/*
 * Compose preview body that renders RoomDescription with the text "Description" and its second
 * argument left at the default (mask 2), or skips to the group end when the change flags equal 2
 * and the composer may skip.
 */
package app.provider;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomDescriptionPreview implements Function2 {
    public static final RoomDescriptionPreview instance = new RoomDescriptionPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            RoomComposables.RoomDescription("Description", null, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
