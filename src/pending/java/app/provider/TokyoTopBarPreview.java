/*
 * Singleton composable callback that draws ProviderTopBarKt.ProviderTopBar with fixed sample
 * inputs. These are a constant title string, a Pair of two nulls, and two PriceAndVacancyContent
 * callbacks with tags 14 and 15. Both callbacks are obtained from the composer's stored values and
 * built only when the stored value is the n_2.a sentinel. The bar is drawn unless the flags masked
 * with 11 equal 2 while the composer is skipping.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import outline.ComposerOutline;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TokyoTopBarPreview implements Function2 {
    public static final TokyoTopBarPreview INSTANCE = new TokyoTopBarPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Both halves of the title pair are null.
            Pair pair = TuplesKt.to(null, null);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-880193190);
            Object rememberedValue = composerImpl.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            // When P() returns the sentinel, tag 14 is built and handed to n0. Otherwise the
            // stored value is cast and reused.
            if (rememberedValue == empty) {
                rememberedValue = new PriceAndVacancyContent(14);
                composerImpl.n0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The second stored value comes through ComposerOutline.nextGroupValue with its own
            // key. The same sentinel check follows.
            Object rememberedValue2 = ComposerOutline.nextGroupValue(-880192294, composerImpl, false);
            if (rememberedValue2 == empty) {
                rememberedValue2 = new PriceAndVacancyContent(15);
                composerImpl.n0(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            // s(false) is called once, after both values have been obtained.
            composerImpl.s(false);
            // The first callback is passed before the second. The flags are 3526 and the default
            // mask is 32752.
            ProviderTopBarKt.ProviderTopBar("\u6771\u4eac\u90fd", pair, function0, function02, null, null, null, null, null, null, null, false, null, null, null, composerImpl, 3526, 0, 32752);
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }
}
