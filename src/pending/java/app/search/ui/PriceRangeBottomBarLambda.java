/*
 * Singleton content that renders PriceRangeFilterKt.PriceRangeFilterBottomBar with two no-argument
 * click handlers, ClickHandlerLambda(10) and ClickHandlerLambda(11), obtained through the same
 * lookup-or-create pattern.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import accommodation.status.model.ClickHandlerLambda;
import app.compose.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PriceRangeBottomBarLambda implements Function2 {
    public static final PriceRangeBottomBarLambda INSTANCE = new PriceRangeBottomBarLambda();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }

        ((ComposerImpl)composer).c0(-676263739);
        Object rememberedPrevious = ((ComposerImpl)composer).P();
        // Both lookups compare against this single n_2.a value. A fresh handler is made and passed
        // to n0 only on a match.
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if(rememberedPrevious == empty) {
            rememberedPrevious = new ClickHandlerLambda(10);
            ((ComposerImpl)composer).n0(rememberedPrevious);
        }

        Function0 onPreviousPressed = (Function0)rememberedPrevious;
        // The second value is fetched through HashUtils.f with its own integer key rather than
        // P(). Like the first, it is replaced by a new handler on a match.
        Object rememberedConfirm = HashUtils.f(-676262331, (ComposerImpl)composer, false);
        if(rememberedConfirm == empty) {
            rememberedConfirm = new ClickHandlerLambda(11);
            ((ComposerImpl)composer).n0(rememberedConfirm);
        }

        Function0 onConfirmPressed = (Function0)rememberedConfirm;
        ((ComposerImpl)composer).s(false);
        // The flags argument is 6 | 0x30, which is 6 | 48 = 54. The third parameter is null.
        PriceRangeFilterKt.PriceRangeFilterBottomBar(onPreviousPressed, onConfirmPressed, null, (ComposerImpl)composer, 6 | 0x30, 4);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
