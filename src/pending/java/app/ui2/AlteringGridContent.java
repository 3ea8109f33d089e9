/*
 * Draws AlteringVerticalGrid with default arguments and AlteringGridPreviews.labelsLambda as its
 * content. The one shared instance is what AlteringGridPreviews.gridLambda wraps.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class AlteringGridContent implements Function2 {
    public static final AlteringGridContent instance = new AlteringGridContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer, or a second that is not a Number, throws
        // ClassCastException here.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Only i & 11 equal to 2 gets here. For example, i = 6 gives 0110 & 1011 = 0010, while
            // i = 3 gives 3 and goes straight to drawing.
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        AlteringVerticalGridKt.AlteringVerticalGrid_vz2T9sI(null, 0, 0.0f, 0.0f, AlteringGridPreviews.labelsLambda, composer, 24576, 15);
    }
}
