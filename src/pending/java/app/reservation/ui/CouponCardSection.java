/*
 * Composable body that draws a CouponCard with padding set by the theme's medium1 spacing. The
 * card content is a remembered composable lambda wrapping a CouponListContent, which receives the
 * currency code taken from the default locale. The locale is read again on every pass that is not
 * skipped.
 */
package app.reservation.ui;

import java.util.Currency;
import java.util.Locale;

import lambdas.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;
import modifier.ModifierCompanion;

public final class CouponCardSection implements Function2 {
    /**
     * The class holds no state, so this one shared instance serves every call site.
     */
    public static final CouponCardSection INSTANCE = new CouponCardSection();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        // Currency.getInstance throws IllegalArgumentException when the default locale has no
        // supported country; JPY is used then, as in Money.DEFAULT.
        String region;
        try {
            // For example, a default locale of ja_JP yields "JPY" and en_US yields "USD", while a
            // language-only locale such as "en" has no country and reaches the catch.
            region = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            region = "JPY";
        }

        ModifierCompanion modifier = ModifierCompanion.INSTANCE;

        TravelTheme theme = TravelTheme.INSTANCE;
        int resId = TravelTheme.$stable;

        // The spacing is read through the composer, so the padding follows the current theme.
        Modifier2 padding = androidx.compose.foundation.layout.a_2.l(modifier, theme.getSpacing(composer, resId).getMedium1_D9Ej5fM());

        // The fixed key gives the content lambda a stable slot, while each pass supplies a new
        // CouponListContent carrying the currency code just computed.
        CouponCardKt.CouponCard(padding, ComposableLambdaFactory.rememberComposableLambda(186833350, true, new CouponListContent(region), composer, 54), composer, 48, 0);
    }
}
