/*
 * Redraws one of three preview cards chosen by a type code given at construction. The boxed invoke
 * casts the composer, sets bit 0 of the stored flags, passes them through b_2.h and calls the
 * matching CardComposables preview with the stored title and second flag value.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewCardLambda implements Function2 {
    public final int $type;
    public final String $title;
    public final int $$changed;
    public final int $$changedInput;

    /**
     * The type code is the last parameter even though it is assigned first; the string and two
     * flag values come before it.
     */
    public PreviewCardLambda(final String str, final int n, final int n2, final int type) {
        $type = type;
        $title = str;
        $$changed = n;
        $$changedInput = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        int type = $type;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Type 0 draws the cancel preview, 1 the confirmation preview, and any other value, such
        // as 2 or -1, the payment preview.
        switch (type) {
            case 0: {
                // OR with 1 forces the lowest bit on: a stored 0 becomes 1 and a stored 4 becomes
                // 5 before b_2.h is applied.
                int changed = androidx.compose.runtime.b_2.h($$changed | 0x1);
                CardComposables.PreviewCancelCard($title, composer, changed, $$changedInput);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = androidx.compose.runtime.b_2.h($$changed | 0x1);
                CardComposables.PreviewConfirmationCard($title, composer, changed, $$changedInput);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.b_2.h($$changed | 0x1);
                CardComposables.PreviewPaymentCard($title, composer, changed, $$changedInput);
                return Unit.INSTANCE;
            }
        }
    }
}
