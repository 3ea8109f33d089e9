/*
 * Draws the PDF top bar with a title read from a string resource and two Function0 callbacks
 * resolved through the composer. Each callback is taken from P() or HashUtils.f. When that value
 * is the n_2.a object, a new IchibaLinkSerializer with argument 5 or 6 is passed to n0 and used.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.resources.StringResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PdfTopBarContent implements Function2 {
    /**
     * No fields, so one shared instance serves every call.
     */
    public static final PdfTopBarContent instance = new PdfTopBarContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            String title = StringResourcesKt.stringResource(R.string.common_translate_4ZSJ, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;

            composerImpl.c0(-1959577123);
            Object currentValue = composerImpl.P();
            // Read once so both identity checks compare against the same object.
            Object value = androidx.compose.runtime.n_2.a;
            if (currentValue == value) {
                currentValue = new IchibaLinkSerializer(5);
                composerImpl.n0(currentValue);
            }

            Function0 function0 = (Function0) currentValue;
            Object currentValue2 = HashUtils.f(-1959576035, composerImpl, false);
            if (currentValue2 == value) {
                currentValue2 = new IchibaLinkSerializer(6);
                composerImpl.n0(currentValue2);
            }

            Function0 function02 = (Function0) currentValue2;
            // Called once after both lookups and before PDFTopBar; the trailing 432 and 8 are
            // passed as is.
            composerImpl.s(false);
            PDFScreens.PDFTopBar(title, function0, function02, null, composerImpl, 432, 8);
        }
    }
}
