/*
 * Captures the arguments of one filter list call so that it can be run again later. invoke passes
 * all fifteen stored values, then the composer it receives, then the three stored ints to
 * FilterComposables.invokeFilterList, and it returns whatever that call returns. The fields are
 * final and are set only in the constructor, so every replay uses the same arguments.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.search.data.FilterPageType;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

import model.ChipFilterState;
import modifier.Modifier2;

public final class FilterListContent2 implements Function2 {
    public final ChipFilterState leftItems;
    public final ChipFilterState rightItems;
    public final Pair initialSelection;
    public final Pair pendingSelection;
    public final Pair defaultSelection;
    public final Function2 onSelectAction;
    public final ClosedFloatingPointRange valueRange;
    public final FilterPageType pageType;
    public final Function1 onChangeFirst;
    public final Function2 contentBuilder;
    public final Function1 onChangeSecond;
    public final Function2 trailingBuilder;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Modifier2 modifierState;
    /**
     * The three int flags are fixed at construction, and invoke forwards these stored values
     * instead of its own changed argument.
     */
    public final int changedFlags;
    public final int extraFlags;
    public final int lastFlags;

    /**
     * Each argument is stored as given, with no copying and no null checks.
     */
    public FilterListContent2(ChipFilterState leftItems, ChipFilterState rightItems, Pair initialSelection, Pair pendingSelection, Pair defaultSelection, Function2 onSelectAction, ClosedFloatingPointRange valueRange, FilterPageType pageType, Function1 onChangeFirst, Function2 contentBuilder, Function1 onChangeSecond, Function2 trailingBuilder, Function1 onDismiss, Function1 onConfirm, Modifier2 modifierState, int changedFlags, int extraFlags, int lastFlags) {
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.initialSelection = initialSelection;
        this.pendingSelection = pendingSelection;
        this.defaultSelection = defaultSelection;
        this.onSelectAction = onSelectAction;
        this.valueRange = valueRange;
        this.pageType = pageType;
        this.onChangeFirst = onChangeFirst;
        this.contentBuilder = contentBuilder;
        this.onChangeSecond = onChangeSecond;
        this.trailingBuilder = trailingBuilder;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifierState = modifierState;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
        this.lastFlags = lastFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // The second argument is cast to Integer and has getClass called on it. A null or
        // non-Integer value therefore throws before invokeFilterList runs.
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();
        int extraFlags = this.extraFlags;
        int lastFlags = this.lastFlags;
        return FilterComposables.invokeFilterList(leftItems, rightItems, initialSelection, pendingSelection, defaultSelection, onSelectAction, valueRange, pageType, onChangeFirst, contentBuilder, onChangeSecond, this.trailingBuilder, onDismiss, onConfirm, modifierState, composer, changedFlags, extraFlags, lastFlags);
    }
}
