/*
 * Composable lambda that draws a TravelSurface around MainContent for its activity, with a
 * modifier built from a fill element, the stored long and a shape store. ThemedContent creates it
 * and passes on the value StatusBarEffect got from getDefaultStatusBarColor, so that value is what
 * the padding field holds.
 */
package app.di;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util2.CacheStore;

import composables.ComposableLambdaFactory;

import graphics.ColorFactory;

import jp.co.valvilio.travel.andro.MainActivity;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedSurface implements Function2 {
    public final long padding;
    public final MainActivity activity;

    public PaddedSurface(long padding, MainActivity activity) {
        this.padding = padding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Both checks sit in one condition, so F() is asked only when (changed & 0xB) == 2.
        if (((changed & 0xB) == 2) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
        CacheStore shape = ColorFactory.defaultStore;

        // A new MainContent is made on each composition that is not skipped and is handed to
        // rememberComposableLambda under a fixed key.
        SurfaceKt.TravelSurface_qi6gXK8(
                androidx.compose.foundation.a_2.b(fillElement, this.padding, shape),
                0L,
                0L,
                null,
                null,
                ComposableLambdaFactory.rememberComposableLambda(-964007810, true, new MainContent(this.activity), composer, 54),
                composer,
                196608,
                30);
    }
}
