/*
 * Preview composable that renders BookmarkPlanCard for the first sample plan with two no-argument
 * callbacks. Each callback is created once and stored in the composer's remembered slots, so
 * recompositions reuse the same instances instead of building new ClickHandlerLambda objects.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import accommodation.status.model.ClickHandlerLambda;

import util.HashUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookmarkPlanCardPreviewLambda implements Function2 {

    public static final BookmarkPlanCardPreviewLambda instance = new BookmarkPlanCardPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // CollectionsKt.first throws NoSuchElementException if sampleBookmarkPlans is empty.
        BookmarkPlan plan = (BookmarkPlan) CollectionsKt.first(BookmarkPlanCardsKt.sampleBookmarkPlans);
        ComposerImpl impl = (ComposerImpl) $composer;
        impl.startReplaceGroup(1756669104);
        Object cached = impl.rememberedValue();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        // rememberedValue returns the empty sentinel only on the first composition of this group;
        // the lambda is then built and stored, and later passes get the stored one back.
        if (cached == empty) {
            cached = new ClickHandlerLambda(25);
            impl.updateRememberedValue(cached);
        }
        Function0 function = (Function0) cached;
        Object cached1 = HashUtils.rememberCachedLambda(1756670512, impl, false);
        // The helper's result is checked against the same sentinel, so the second callback follows
        // the same create-once rule.
        if (cached1 == empty) {
            cached1 = new ClickHandlerLambda(26);
            impl.updateRememberedValue(cached1);
        }
        Function0 function1 = (Function0) cached1;
        impl.s(false);
        BookmarkPlanCardsKt.BookmarkPlanCard(plan, function, function1, null, impl, 440, 8);
    }
}
