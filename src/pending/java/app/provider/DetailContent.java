/*
 * Composable function object bound to one MapModel. Each run that is not skipped reads the model's
 * current state and hands it to HotelMapScreens.showZoomButton.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import map.MapModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailContent implements Function2 {
    public final MapModel model;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the masked flags equal 2 and the composer allows skipping; in that case
        // the model state is not read.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            HotelMapScreens.showZoomButton(this.model.getState(), null, composer, 8, 2);
        }
    }

    public DetailContent(MapModel model) {
        this.model = model;
    }
}
