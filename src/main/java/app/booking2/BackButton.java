/*
 * Renders a full-width, large filled button whose click runs the callback given at construction.
 * It works as a composable lambda that takes a Composer and a change-flag int. The generic invoke
 * unboxes its arguments and hands them to the typed invoke, which either skips recomposition or
 * builds the button with a fixed label.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButton implements Function2 {
    /**
     * The callback goes straight through to the button and is never invoked here, only when the
     * button is clicked.
     */
    public final Function0 onClick;

    public BackButton(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        String label = "戻る";
        ButtonKt.TravelFilledButton(label, this.onClick, modifier, false, false, null, null, ButtonSize.Large, null, null, null, composer, 12583302, 0, 1912);
    }
}
