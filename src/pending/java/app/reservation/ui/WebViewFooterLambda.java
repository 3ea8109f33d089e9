/*
 * Stateless singleton content that draws WebViewFooterKt.WebViewFooter with null and false
 * arguments, unless i & 11 equals 2 and ComposerImpl.F() is true, when ComposerImpl.V() runs
 * instead.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewFooterLambda implements Function2 {
    public static final WebViewFooterLambda INSTANCE = new WebViewFooterLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Every call passes the same fixed arguments, so the footer never reflects caller
            // data.
            WebViewFooterKt.WebViewFooter(null, false, null, null, null, composer, 0, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
