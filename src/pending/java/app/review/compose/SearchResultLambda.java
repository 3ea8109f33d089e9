/*
 * Captures the arguments for GuestReviewComponents.updateLikeViewCount and replays them each time
 * the object is called with a composer, returning that call's result unchanged.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import m0.s_2;

public final class SearchResultLambda implements Function2 {
    public final int resultKind;
    public final int resultCount;
    public final boolean resultEnabled;
    public final Function0 resultOnClick;
    /**
     * All captured values are final, so every invocation uses the same kind, count, enabled state,
     * click handler, modifier and flags.
     */
    public final s_2 resultModifier;
    public final int resultFlagsA;
    public final int resultFlagsB;

    public SearchResultLambda(int resultKind, int resultCount, boolean resultEnabled, Function0 resultOnClick, s_2 resultModifier, int resultFlagsA, int resultFlagsB) {
        this.resultKind = resultKind;
        this.resultCount = resultCount;
        this.resultEnabled = resultEnabled;
        this.resultOnClick = resultOnClick;
        this.resultModifier = resultModifier;
        this.resultFlagsA = resultFlagsA;
        this.resultFlagsB = resultFlagsB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The change argument is only cast and null-checked through getClass; the stored
        // resultFlagsA and resultFlagsB are passed in its place.
        return GuestReviewComponents.updateLikeViewCount(this.resultKind, this.resultCount, this.resultEnabled, this.resultOnClick, this.resultModifier, composer, this.resultFlagsA, this.resultFlagsB);
    }
}
