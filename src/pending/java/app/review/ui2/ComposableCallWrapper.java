/*
 * Stores every argument of a search-input row call so the call can be replayed later. invoke
 * passes the saved widths, alignment, callbacks, modifier and both flag ints, together with the
 * composer it receives, to ProviderReviewUi2.recomposeSearchInputRow, and returns that method's
 * result.
 */
package app.review.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {

    public final float minWidth;
    public final float maxWidth;
    public final int alignment;
    public final Function1 onChange;
    public final m0.s_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ComposableCallWrapper(float minWidth, float maxWidth, int alignment, Function1 onChange,
                             m0.s_2 modifier, Function0 onClick,
                             int changed, int defaultFlags) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.alignment = alignment;
        this.onChange = onChange;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object compose, Object changedFlag) {
        androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) compose;
        ((Integer) changedFlag).getClass();
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        return ProviderReviewUi2.recomposeSearchInputRow(
                minWidth,
                maxWidth,
                alignment,
                onChange,
                modifier,
                onClick,
                composer,
                changed,
                defaultFlags
        );
    }
}
