/*
 * Builds a one-reply list from a fixed date and renders ProviderReplyContent with a sample
 * provider name and a modifier derived from the theme. All of this happens after the usual skip
 * check on the incoming int.
 */
package app.review.compose;

import com.google.android.gms.internal.measurement.D2_2;
import com.google.android.gms.internal.measurement.g2_2;

import java.time.LocalDate;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import review.responses.ReviewReply;
import state.ChipFilterState;
import ui.ModifierCompanion;

public final class ProviderReplyPreview implements Function2 {
    public static final ProviderReplyPreview INSTANCE = new ProviderReplyPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the composer can reuse the previous result
        if ((i & 11) == 2) {
            ComposerImpl $composer = (ComposerImpl) composer;
            if ($composer.F()) {
                $composer.V();
                return;
            }
        }
        // A fixed date makes the rendered reply identical on every run.
        LocalDate date = LocalDate.of(2025, 8, 4);
        // g2_2.c0 wraps the single ReviewReply list into the ChipFilterState that
        // ProviderReplyContent takes as its first argument.
        ChipFilterState replyList = g2_2.c0(CollectionsKt.listOf(new ReviewReply(date)));
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // D2_2.t combines TravelTheme, the composer and the companion modifier into the modifier
        // argument; 56 and 0 are passed as given.
        ProviderReplyContentKt.ProviderReplyContent(replyList, "example provider name", D2_2.t(TravelTheme.INSTANCE, composer, TravelTheme.$stable, modifier), composer, 56, 0);
    }
}
