/*
 * Composable lambda built by StatusBarEffect: it wraps a new PaddedSurface, given the stored long
 * and the activity, in TravelTheme. It first runs the same skip check as the other lambdas here.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composables.ComposableLambdaFactory;

import jp.co.valvilio.travel.andro.MainActivity;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    /**
     * Holds the value StatusBarEffect got from getDefaultStatusBarColor; it is passed on unchanged
     * as PaddedSurface's padding.
     */
    public final long background;
    public final MainActivity activity;

    public ThemedContent(long background, MainActivity activity) {
        this.background = background;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxing through Number throws on null, and the method always returns Unit.INSTANCE.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xB) == 2) {
            boolean withOne = ((ComposerImpl) composer).F();
            if (withOne) {
                ((ComposerImpl) composer).V();
                return;
            }
        }
        ThemeKt.TravelTheme(false, ComposableLambdaFactory.rememberComposableLambda(1715823425, true, new PaddedSurface(this.background, activity), composer, 54), composer, 48, 1);
    }
}
