/*
 * Composable body that shows the mobile banner from ProviderListComposables, using a fresh
 * MobileBanner and a click handler kept across recompositions.
 */
package app.provider;

import provider.data.MobileBanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MobileBannerScreen implements Function2 {
    public static final MobileBannerScreen INSTANCE = new MobileBannerScreen();

    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // A new MobileBanner is built on every run that is not skipped.
        MobileBanner mobileBanner = new MobileBanner();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-1103975510);
        Object remembered = composerImpl2.rememberedValue();
        // On first composition the slot holds the empty sentinel, so a PriceAndVacancyContent(6)
        // is created and stored. Later runs reuse it, which keeps the same handler instance.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new PriceAndVacancyContent(6);
            composerImpl2.updateRememberedValue(remembered);
        }
        // The remembered value must be a Function0 or this cast throws.
        Function0 onClick = (Function0) remembered;
        composerImpl2.s(false);
        ProviderListComposables.RakutenMobileBanner(mobileBanner, onClick, null, composerImpl2, 56, 4);
    }
}
