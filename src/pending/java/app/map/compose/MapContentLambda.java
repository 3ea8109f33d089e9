/*
 * Turns a three-argument content function and a MapController into a two-argument composable
 * function.
 */
package app.map.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import controller.MapController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MapContentLambda implements Function2 {
    public final Function3 content;
    public final MapController state;

    public MapContentLambda(Function3 function3, MapController mapController) {
        this.content = function3;
        this.state = mapController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The content is skipped only when the low two bits of i equal 2 and the composer reports
        // skipping. Otherwise content receives the controller, the composer and 0.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            this.content.invoke(this.state, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
