/*
 * Holds every argument of one ReviewStarSelectionKt.CategoryStarSelectionUpdate call, so the call
 * can be replayed later as a two-argument function. The constructor stores the rating item, width,
 * count, enabled state, two click callbacks, a value-change callback, a modifier and two int flag
 * words. Each invoke then passes them, together with the composer it receives, to that function.
 * The flag words passed are the stored ones, not the int given to invoke.
 */
package app.design.sheets;

import app.postreview.PostReviewCategoryRating;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final PostReviewCategoryRating item;
    public final float width;
    public final int count;
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function1 onValueChange;
    public final m0.s_2 modifier;
    /**
     * Stored flag words, forwarded unchanged in this order as the last two arguments.
     */
    public final int $flags;
    public final int $changedFlags;

    public DelegatingComposable(
			final PostReviewCategoryRating item,
			final float width,
			final int count,
			final boolean enabled,
			final Function0 onPrimaryClick,
			final Function0 onSecondaryClick,
			final Function1 onValueChange,
			final m0.s_2 modifier,
			final int $flags,
			final int $changedFlags
			) {
        this.item = item;
        this.width = width;
        this.count = count;
        this.enabled = enabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.$flags = $flags;
        this.$changedFlags = $changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Composer first argument fails this cast with ClassCastException before anything
        // else runs.
        androidx.compose.runtime.Composer composer_ = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Returns whatever CategoryStarSelectionUpdate returns. The composer is the only value
        // taken from this call, and all others come from the fields.
        return ReviewStarSelectionKt.CategoryStarSelectionUpdate(
                item,
                width,
                count,
                enabled,
                onPrimaryClick,
                onSecondaryClick,
                onValueChange,
                modifier,
                composer_,
                $flags,
                $changedFlags
        );
    }
}
