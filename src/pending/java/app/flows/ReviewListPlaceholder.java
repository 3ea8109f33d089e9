/*
 * Composes previewGallery with an empty review list wrapped by g2_2.c0 and four callback objects,
 * each created once and then reused on later calls. ComposableLambdas.placeholderLambda wraps the
 * shared instance, and SurfaceContent renders that lambda inside a TravelSurface.
 */
package app.flows;

import app.review.compose.SerializerLambda;

import app.search.filter.LazyValueSupplier;

import review.responses.SerializerCompanionR;
import review.responses.ReviewItemData;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o0_2;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class ReviewListPlaceholder implements Function2 {
    public static final ReviewListPlaceholder instance = new ReviewListPlaceholder();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and impl.F() is true, only impl.V() runs and the preview
        // is not composed.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        // This list wrapper is built again on every call, unlike the four callbacks below.
        qe.c_2 filter = g2_2.c0(CollectionsKt.emptyList());
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(2132100647);
        // First callback: a LazyValueSupplier(5) is made only when impl.P() returns the n_2.a
        // marker, and it is then stored with impl.n0.
        Object rememberedValue = impl.P();
        o0_2 empty = androidx.compose.runtime.n_2.a;
        if (rememberedValue == empty) {
            rememberedValue = new LazyValueSupplier(5);
            impl.n0(rememberedValue);
        }
        Function0 lambda0 = (Function0) rememberedValue;
        // Each later callback is read through I3.a_2.f with its own key instead of impl.P(). It is
        // checked against the same marker before a SerializerLambda(4),
        // MockNetworkQueryFunction(0) or MultiArityFunction(0) is made.
        Object rememberedSecond = I3.a_2.f(2132101840, impl, false);
        if (rememberedSecond == empty) {
            rememberedSecond = new SerializerLambda(4);
            impl.n0(rememberedSecond);
        }
        Function2 lambda2 = (Function2) rememberedSecond;
        Object rememberedThird = I3.a_2.f(2132103260, impl, false);
        if (rememberedThird == empty) {
            rememberedThird = new MockNetworkQueryFunction(0);
            impl.n0(rememberedThird);
        }
        Function6 lambda6 = (Function6) rememberedThird;
        Object rememberedFourth = I3.a_2.f(2132105046, impl, false);
        if (rememberedFourth == empty) {
            rememberedFourth = new MultiArityFunction(0);
            impl.n0(rememberedFourth);
        }
        Function4 lambda4 = (Function4) rememberedFourth;
        // A single impl.s(false) closes the lookups after the one impl.c0 call made above.
        impl.s(false);
        SerializerCompanionR serializer = ReviewItemData.Companion;
        ProviderReviewGalleryScreenKt.previewGallery(filter, lambda0, lambda2, lambda6, lambda4, impl);
    }
}
