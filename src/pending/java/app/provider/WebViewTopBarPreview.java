/*
 * Compose preview body that renders WebViewTopBar with the title "Title Text" and a remembered
 * callback, leaving its third to fifth arguments at their defaults (mask 28).
 */
package app.provider;

import androidx.compose.runtime.Composer;
import app.bookmark.DefaultValueProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewTopBarPreview implements Function2 {
    public static final WebViewTopBarPreview instance = new WebViewTopBarPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The callback lives in its own replace group: on first composition the slot is empty,
            // so DefaultValueProvider(24) is created and stored, and later passes read the same
            // instance back, keeping the top bar's input stable.
            composer.startReplaceGroup(965900731);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DefaultValueProvider(24);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            WebViewScreenKt.WebViewTopBar("Title Text", function0, null, null, false, composer, 54, 28);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
