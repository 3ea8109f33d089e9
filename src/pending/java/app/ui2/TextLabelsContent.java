/*
 * Draws three identical TravelText_6U9s4tM labels, each reading "Title" with the outlined
 * RiverView icon wrapped in IconResource.ImageVector. Its singleton is the content that
 * AlteringGridPreviews.labelsLambda supplies to the grid.
 */
package app.ui2;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RiverViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class TextLabelsContent implements Function2 {
    public static final TextLabelsContent instance = new TextLabelsContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The loop index is never read, so all three labels are the same. A new ImageVector
        // wrapper is created on each pass.
        for (int index = 0; index < 3; index++) {
            // The flags argument ORs 6 into ImageVector.$stable shifted left by 21, which places
            // that stability value in bits 21 and up.
            LabelKt.TravelText_6U9s4tM("Title", null, 0L, null, false, 0L, 0L, new IconResource.ImageVector(RiverViewKt.getRiverView(Icons.Outlined.INSTANCE)), 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, IconResource.ImageVector.$stable << 21 | 6, 0, 1048446);
        }
    }
}
