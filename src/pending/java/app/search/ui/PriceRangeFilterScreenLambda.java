/*
 * Singleton content that renders PriceRangeFilterKt.InternalPriceRangeFilterScreen with a back
 * handler, a reset handler and a fixed price span of 0 to 200000. The span is given once as floats
 * and once as BigDecimal values.
 */
package app.search.ui;

import java.math.BigDecimal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import accommodation.status.model.ClickHandlerLambda;
import app.compose.HashUtils;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriceRangeFilterScreenLambda implements Function2 {
    public static final PriceRangeFilterScreenLambda INSTANCE = new PriceRangeFilterScreenLambda();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }

        ((ComposerImpl)composer).c0(603587778);
        Object rememberedBack = ((ComposerImpl)composer).P();
        // Each handler is reused from the lookup unless it equals this n_2.a value, in which case
        // a new one is built and passed to n0. The first lookup uses P(), and the second uses
        // HashUtils.f with its own key.
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if(rememberedBack == empty) {
            rememberedBack = new ClickHandlerLambda(9);
            ((ComposerImpl)composer).n0(rememberedBack);
        }

        Function0 onBackPressed = (Function0)rememberedBack;
        Object rememberedReset = HashUtils.f(603588963, (ComposerImpl)composer, false);
        if(rememberedReset == empty) {
            rememberedReset = new ConfigurableLambda(2);
            ((ComposerImpl)composer).n0(rememberedReset);
        }
        // Cast to Function1, unlike the Function0 back handler. An object of another type from the
        // lookup would throw ClassCastException here.
        Function1 onResetPressed = (Function1)rememberedReset;
        ((ComposerImpl)composer).s(false);
        // Both ranges must describe the same span: Pair(0f, 200000f) for one parameter, and
        // Pair(BigDecimal 0, BigDecimal 200000) from TuplesKt.to for the next.
        PriceRangeFilterKt.InternalPriceRangeFilterScreen(onBackPressed, onResetPressed,
                new Pair<Float, Float>(Float.valueOf(0), Float.valueOf(200000)),
                TuplesKt.to(new BigDecimal(0), new BigDecimal(200000)), (ComposerImpl)composer, 4150);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
