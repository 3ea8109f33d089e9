/*
 * Shows a snackbar host bound to the given host state and renders each snackbar through
 * SnackbarContent. SnackbarContent receives the same host state together with the events object.
 * The fields are only read and forwarded, never changed.
 */
package app.setting.review;

import X.H6_2;
import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    /**
     * Passed both to SnackbarHost and to the SnackbarContent that supplies the host's content.
     */
    public final L6_2 snackbarHostState;
    public final AirItinerarySerializer events;

    public SnackbarHostContent(L6_2 snackbarHostState, AirItinerarySerializer airItinerarySerializer) {
        this.snackbarHostState = snackbarHostState;
        this.events = airItinerarySerializer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low flag bits equal 2 and the composer check passes, the host is not built.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        AirItinerarySerializer events = this.events;
        L6_2 snackbarHostState = this.snackbarHostState;
        // A new SnackbarContent is created on each run of this body and passed through
        // rememberComposableLambda with key 1337506511 before SnackbarHost receives it.
        H6_2.SnackbarHost(snackbarHostState, null, i0.s_2.rememberComposableLambda(1337506511, true, new SnackbarContent(snackbarHostState, events), composer, 54), composer, 390, 2);
    }
}
