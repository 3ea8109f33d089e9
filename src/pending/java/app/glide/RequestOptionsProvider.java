/*
 * Stateless singleton Function2 that, given a composer, returns the a6.e_2 produced by
 * AirItinerarySerializer.getGlideRequestOptions.
 */
package app.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class RequestOptionsProvider implements Function2 {
    public static final RequestOptionsProvider INSTANCE;

    static {
        INSTANCE = new RequestOptionsProvider();
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casts and unboxes the arguments; arguments of the wrong type throw ClassCastException.
        return this.invoke(((Composer)composerArg), ((Number)changedArg).intValue());
    }

    public final a6.e_2 invoke(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl)$composer;
        // This call, with its fixed key, and the later s(false) must stay paired in this order
        // around the lookup.
        composer.c0(1066034696);
        a6.e_2 function = AirItinerarySerializer.INSTANCE.getGlideRequestOptions(composer, 6);
        composer.s(false);
        return function;
    }
}
