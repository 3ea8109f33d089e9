/*
 * Singleton composable body that passes a two-entry SnsPlatform list, turned into a
 * ChipFilterState by g2_2.c0, to SnsLinkListKt.AddLinkListSimple along with a Function1 callback.
 * The callback is a MiscLambda built with 11. It is created on the first pass, when the slot holds
 * n_2.a, and reused afterwards. SurfaceLambdas.mutedLambda wraps this body.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.chip.ChipFilterState;
import app.search.filter.MiscLambda;
import app.review.media.SnsPlatform;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SocialShareContent implements Function2 {
    public static final SocialShareContent INSTANCE = new SocialShareContent();

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The platform list is rebuilt on every run and is not remembered.
        ChipFilterState chipFilterState = g2_2.c0(CollectionsKt.listOf(new SnsPlatform[]{SnsPlatform.INSTAGRAM, SnsPlatform.GOOGLE_MAP}));
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-165366361);
        Object onAdd = composerImpl2.rememberedValue();
        // No input is checked with changed, so once stored the callback is never replaced.
        if (onAdd == androidx.compose.runtime.n_2.a) {
            onAdd = new MiscLambda(11);
            composerImpl2.updateRememberedValue(onAdd);
        }
        Function1 function1 = (Function1) onAdd;
        composerImpl2.s(false);
        // The flag word is 48.
        SnsLinkListKt.AddLinkListSimple(chipFilterState, function1, composerImpl2, 48);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
