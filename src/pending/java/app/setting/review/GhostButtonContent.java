/*
 * Draws a ghost-style button from the design system. Its content is the shared
 * paddedBodySmallCaption field, and clicking it runs the function given to the constructor.
 */
package app.setting.review;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GhostButtonContent implements Function2 {
    /**
     * Stored exactly as given, with no null check, and handed to the button as its click handler
     * on every invoke.
     */
    public final Function0 onClick;

    public GhostButtonContent(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Only the content and the click handler are supplied, and every other optional parameter
        // is null or false.
        ButtonKt.TravelGhostButton(ComposableLambdaHolder.paddedBodySmallCaption, this.onClick, null, false, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 32764);
    }
}
