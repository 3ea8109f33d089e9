/*
 * Preview composable for BookmarkProviderPlanCard. It builds a provider plan from a provider made
 * with RatingInfo(1) and the whole sample plan list, remembers three callbacks in the composer's
 * slots, and passes them with a null fourth argument. Each callback is created only when its slot
 * still holds the empty sentinel, so later recompositions hand the card the same instances.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.search.ui.ConfigurableLambda;

import accommodation.status.model.ClickHandlerLambda;

import util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkProviderPlanCardLambda implements Function2 {

    public static final BookmarkProviderPlanCardLambda instance = new BookmarkProviderPlanCardLambda();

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
        // The plan is rebuilt on every run that is not skipped; only the callbacks below are
        // remembered.
        BookmarkProviderPlan plan = new BookmarkProviderPlan(new BookmarkPlanProvider(new RatingInfo(1)), BookmarkPlanCardsKt.sampleBookmarkPlans);
        ComposerImpl impl = (ComposerImpl) $composer;
        impl.startReplaceGroup(476837714);
        Object cached = impl.rememberedValue();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if (cached == empty) {
            cached = new ConfigurableLambda(21);
            impl.updateRememberedValue(cached);
        }
        Function1 function = (Function1) cached;
        Object cached1 = HashUtils.rememberCachedLambda(476838994, impl, false);
        if (cached1 == empty) {
            cached1 = new ClickHandlerLambda(27);
            impl.updateRememberedValue(cached1);
        }
        Function0 function1 = (Function0) cached1;
        Object cached2 = HashUtils.rememberCachedLambda(476840402, impl, false);
        if (cached2 == empty) {
            cached2 = new ConfigurableLambda(22);
            impl.updateRememberedValue(cached2);
        }
        Function1 function2 = (Function1) cached2;
        impl.s(false);
        // Argument order matters: function and function1 come before the null and function2 after
        // it. The first and last are Function1, the middle one is a Function0.
        BookmarkPlanCardsKt.BookmarkProviderPlanCard(plan, function, function1, null, function2, impl, 25016, 8);
    }
}
