/*
 * Produces a value on demand for an integer id fixed at construction, letting one class serve many
 * call sites. Depending on the id, the value is a serializer that ties a qualified name to a
 * singleton object, a page-visit event for one of two cancellation screens, a transition built
 * from a tween with 300, or Unit where no value is needed. Events and transitions are built anew
 * on every invoke, while Unit and the wrapped singletons are shared instances.
 */
package app.reservation.ui;

import java.lang.annotation.Annotation;

import app.animation.AnimationSpecs;
import app.animation.TweenAnimationSpec;
import app.review.edit.ProfileUpdateRetry;
import app.rpc.args.CustomFilterListResultArgs;
import app.rpc.args.EditReviewSuccessResultArgs;
import app.rpc.args.FiltersListResultArgs;
import app.rpc.args.ProviderDetailResultArgs;
import app.rpc.args.YadoNewsFilterResultArgs;
import app.search.navigation.DispatchingFunction;
import app.serialization.SingletonSerializer;
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navargs.MyReviewPageRoute;

public final class NavArgsFactory implements Function0 {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 28, including negatives, falls to the
     * default branch.
     */
    public final int id;

    public NavArgsFactory(int i) {
        id = i;
    }

    // Each id yields its own default value, serializer, event or transition.
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Ids 0, 7, 9 to 11, 16 to 24 and 28 all return Unit, a no-op result.
                return Unit.INSTANCE;
            case 1:
                // Ids 1 to 5 and 12 wrap a singleton with an empty annotation array. The name
                // passed is fixed text and does not follow the Java package of the wrapped class.
                return new SingletonSerializer("jp.co.valvilio.travel.andro.common.navigation.CustomFilterListResultArgs",
                        CustomFilterListResultArgs.INSTANCE, new Annotation[0]);
            case 2:
                return new SingletonSerializer("jp.co.valvilio.travel.andro.common.navigation.EditReviewSuccessResultArgs",
                        EditReviewSuccessResultArgs.INSTANCE, new Annotation[0]);
            case 3:
                return new SingletonSerializer("jp.co.valvilio.travel.andro.common.navigation.FiltersListResultArgs",
                        FiltersListResultArgs.INSTANCE, new Annotation[0]);
            case 4:
                return new SingletonSerializer("jp.co.valvilio.travel.andro.common.navigation.ProviderDetailResultArgs",
                        ProviderDetailResultArgs.INSTANCE, new Annotation[0]);
            case 5:
                return new SingletonSerializer("jp.co.valvilio.travel.andro.common.navigation.YadoNewsFilterResultArgs",
                        YadoNewsFilterResultArgs.INSTANCE, new Annotation[0]);
            case 6:
                // Ids 6 and 8 build events that differ only in the screen name, CancelConfirm
                // versus CancelSelect. The empty string, nulls and 48 are fixed arguments.
                return new PageVisitEvent("Account", "Dom_htl", "CancelConfirm", "", null, null, 48, null);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return new PageVisitEvent("Account", "Dom_htl", "CancelSelect", "", null, null, 48, null);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return new SingletonSerializer("jp.co.valvilio.travel.andro.common.navigation.navArgs.MyReviewPageNavArgs.Self",
                        MyReviewPageRoute.INSTANCE, new Annotation[0]);
            case 13:
                // Id 13 never returns a value; any caller that evaluates it fails with this
                // exception and message.
                throw new IllegalStateException("LocalActivity is not present");
            case 14:
                {
                    // Ids 14 and 25 build identical results from the same tween and
                    // DispatchingFunction(13) through c_2.l. Ids 15 and 26 do the same through
                    // c_2.m.
                    TweenAnimationSpec spec = AnimationSpecs.tween(300, 0, null, 6);
                    return androidx.compose.animation.c_2.l(new DispatchingFunction(13), spec);
                }
            case 15:
                {
                    TweenAnimationSpec spec = AnimationSpecs.tween(300, 0, null, 6);
                    return androidx.compose.animation.c_2.m(new DispatchingFunction(13), spec);
                }
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                {
                    TweenAnimationSpec spec = AnimationSpecs.tween(300, 0, null, 6);
                    return androidx.compose.animation.c_2.l(new DispatchingFunction(13), spec);
                }
            case 26:
                {
                    TweenAnimationSpec spec = AnimationSpecs.tween(300, 0, null, 6);
                    return androidx.compose.animation.c_2.m(new DispatchingFunction(13), spec);
                }
            case 27:
                return androidx.compose.runtime.i1_2.e(null);
            case 28:
                return Unit.INSTANCE;
            // Any id not listed above, for example 29 or -1, returns the serializer for the
            // profile-edit error result.
            default:
                return new SingletonSerializer("jp.co.valvilio.travel.andro.review.common.data.EditReviewerProfileResultArgs.Error",
                        ProfileUpdateRetry.INSTANCE, new Annotation[0]);
        }
    }
}
