/*
 * Singleton composable body that passes two sample ReviewProfileSns entries to
 * SnsLinkListKt.DisplayLinkListSimple. Each entry has a platform, a sample URL string and an int,
 * 1 or 2. The list is turned into a ChipFilterState by g2_2.c0. The two callbacks, a
 * LifecycleStartEffect built with 5 and a SerializerLambda built with 5, are each created once and
 * kept in remembered slots. SurfaceLambdas.accentLambda wraps this body.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.chip.ChipFilterState;
import app.review.compose.SerializerLambda;
import app.review.media.SnsPlatform;
import review.responses.ReviewProfileSns;
import app.util.HashUtils;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SocialLinksContent implements Function2 {
    public static final SocialLinksContent INSTANCE = new SocialLinksContent();

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // A new list and a new ChipFilterState are built on every run. Only the two callbacks
        // below are remembered.
        ChipFilterState chipFilterState = g2_2.c0(CollectionsKt.listOf(new ReviewProfileSns[]{new ReviewProfileSns(SnsPlatform.TWITTER, "https://x.com/xxxx", 1), new ReviewProfileSns(SnsPlatform.INSTAGRAM, "https://instagram.com/xxxx", 2)}));
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(1114484069);
        Object onClick = composerImpl2.rememberedValue();
        Object empty = androidx.compose.runtime.n_2.a;
        // Created only when the slot holds n_2.a. No changed check exists, so the callback is
        // never replaced.
        if (onClick == empty) {
            onClick = new LifecycleStartEffect(5);
            composerImpl2.updateRememberedValue(onClick);
        }
        Function0 function0 = (Function0) onClick;
        // The second callback is looked up through HashUtils.rememberValue with its own key. Like
        // the first, it is built only when the lookup returns n_2.a.
        Object onLinkClick = HashUtils.rememberValue(1114485134, composerImpl2, false);
        if (onLinkClick == empty) {
            onLinkClick = new SerializerLambda(5);
            composerImpl2.updateRememberedValue(onLinkClick);
        }
        Function2 function2 = (Function2) onLinkClick;
        composerImpl2.s(false);
        // Both remembered lookups run between the c0 call and s(false), before the list is drawn.
        SnsLinkListKt.DisplayLinkListSimple(chipFilterState, function0, function2, composerImpl2, 432);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
