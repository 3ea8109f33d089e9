/*
 * Insets whose four getters forward to whichever Insets delegateState holds at the moment of each
 * call, so replacing the held value changes every later answer without building a new object. The
 * constructor sets the initial delegate. The vertical getters take no layout direction, matching
 * the Insets methods they forward to.
 */
package app.compose.ui;

import app.layout.Insets;
import app.unit.Density;
import app.unit.LayoutDirection;

import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l0_2;

public final class DelegatingMeasurePolicy implements Insets {
    public final l0_2 delegateState;

    public DelegatingMeasurePolicy(Insets insets) {
        this.delegateState = i1_2.e(insets);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return ((Insets) ((g1_2) this.delegateState).getValue()).getLeft(density, layoutDirection);
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return ((Insets) ((g1_2) this.delegateState).getValue()).getRight(density, layoutDirection);
    }

    @Override
    public final int getTop(Density density) {
        return ((Insets) ((g1_2) this.delegateState).getValue()).getTop(density);
    }

    @Override
    public final int getBottom(Density density) {
        return ((Insets) ((g1_2) this.delegateState).getValue()).getBottom(density);
    }
}
