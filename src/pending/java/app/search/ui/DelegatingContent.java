/*
 * Holds the arguments of one FilterComposables.invokeTravelExpandableChipsLayout call and replays
 * that call when invoked with a Composer. Unlike the other content lambdas here, it has no skip
 * check and returns whatever the layout call returns rather than Unit.
 */
package app.search.ui;

import app.filter.ChipFilterState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DelegatingContent implements Function2 {
    public final ChipFilterState $contentInput;
    public final ChipFilterState $layoutInput;
    public final int $spacing;
    public final Function2 $innerContent;
    public final m0.s_2 $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * The parameter order differs from the field order: layoutInput comes first and contentInput
     * third, matching the argument order of the replayed call.
     */
    public DelegatingContent(ChipFilterState layoutInput, int spacing, ChipFilterState contentInput, Function2 innerContent, m0.s_2 modifier, int changed, int defaults) {
        this.$layoutInput = layoutInput;
        this.$spacing = spacing;
        this.$contentInput = contentInput;
        this.$innerContent = innerContent;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    // Re-invokes the layout with the captured arguments on recomposition
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The cast on p2 still throws if p2 is not a Number, but its value is dropped. The
        // captured $$changed and $$default go to the call in its place.
        return FilterComposables.invokeTravelExpandableChipsLayout(this.$layoutInput, this.$spacing, this.$contentInput, this.$innerContent, this.$modifier, composer, this.$$changed, this.$$default);
    }
}
