/*
 * Stateless singleton Function2 that, given a composer, returns the RequestBuilder produced by
 * AirItinerarySerializer.getGlideRequestBuilder.
 */
package app.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function2;

public final class RequestBuilderProvider implements Function2 {
    public static final RequestBuilderProvider INSTANCE;

    static {
        INSTANCE = new RequestBuilderProvider();
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Bridge for boxed callers. It casts the first argument to Composer and unboxes the
        // Number; wrong types throw ClassCastException.
        return this.invoke(((Composer)composerArg), ((Number)changedArg).intValue());
    }

    public final RequestBuilder invoke(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl)$composer;
        // This call, with its fixed key, and the later s(false) must stay paired in this order
        // around the lookup.
        composer.c0(368119336);
        // $changed is never read; the constant 6 is passed instead.
        RequestBuilder function = AirItinerarySerializer.INSTANCE.getGlideRequestBuilder(composer, 6);
        composer.s(false);
        return function;
    }
}
