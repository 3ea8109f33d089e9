/*
 * Wraps a chip filter state so it can be passed around as a two-argument function that draws
 * action chips with defaults from that state.
 */
package app.reservation.ui;

import app.filter.ChipFilterState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final ChipFilterState uiState;

    public ContentComposable(ChipFilterState chipFilterState) {
        this.uiState = chipFilterState;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i masked with 11 equals 2 and F() is true, only V() runs and no chips are drawn;
        // for i = 3 the mask gives 3, so the chips are drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            BookingCardsKt.actionChipsWithDefaults(this.uiState, composer);
        }
    }
}
