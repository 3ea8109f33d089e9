/*
 * Previews TravelScaffold with PreviewScaffoldSamples.firstSample as its content. The untyped
 * invoke unboxes the flags and delegates. The typed invoke either stops after V() or calls the
 * scaffold with null, 0, 0L and false for every slot but the content.
 */
package app.design.sheets;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScaffoldPreview implements Function2 {
    public static final @NotNull ScaffoldPreview INSTANCE = new ScaffoldPreview();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // Skipped when $changed & 0b1011 is 2 and F() returns true. A value such as 3 always
        // builds the scaffold.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        // The content entry is the twelfth argument. The three trailing ints are passed to the
        // callee unchanged.
        TravelScaffoldKt.TravelScaffold_1ed15RE(
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                false,
                PreviewScaffoldSamples.firstSample,
                composer,
                0,
                0b0011_0000,
                0b0111_1111_1111
        );
    }
}
