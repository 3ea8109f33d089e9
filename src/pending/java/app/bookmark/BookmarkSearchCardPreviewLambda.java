/*
 * Preview composable for BookmarkSearchCard. It supplies a date pair, a Guests value and four
 * remembered callbacks: a no-argument click handler, two one-argument change handlers and a
 * no-argument search handler. Each callback lives in its own remembered slot and is created only
 * when that slot returns the empty sentinel.
 */
package app.bookmark;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.search.ui.ConfigurableLambda;

import accommodation.status.model.ClickHandlerLambda;

import util.HashUtils;

import jp.co.valvilio.travel.andro.search.data.Guests;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkSearchCardPreviewLambda implements Function2 {

    public static final BookmarkSearchCardPreviewLambda instance = new BookmarkSearchCardPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // LocalDate.now() is read once for each end, and the second end gets plusDays(1L) added.
        // The pair is not remembered, so each non-skipped run rebuilds it.
        Pair dateRange = TuplesKt.to(LocalDate.now(), LocalDate.now().plusDays(1L));
        // Guests is built from eight ints: 1, 1, then six zeros.
        Guests guests = new Guests(1, 1, 0, 0, 0, 0, 0, 0);
        ComposerImpl impl = (ComposerImpl) $composer;
        impl.startReplaceGroup(1820840326);
        Object cached = impl.rememberedValue();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if (cached == empty) {
            cached = new ClickHandlerLambda(28);
            impl.updateRememberedValue(cached);
        }
        Function0 onClick = (Function0) cached;
        Object cached1 = HashUtils.rememberCachedLambda(1820841670, impl, false);
        if (cached1 == empty) {
            cached1 = new ConfigurableLambda(23);
            impl.updateRememberedValue(cached1);
        }
        Function1 onPairChange = (Function1) cached1;
        Object cached3 = HashUtils.rememberCachedLambda(1820843046, impl, false);
        if (cached3 == empty) {
            cached3 = new ConfigurableLambda(24);
            impl.updateRememberedValue(cached3);
        }
        Function1 onGuestsChange = (Function1) cached3;
        Object cached4 = HashUtils.rememberCachedLambda(1820844326, impl, false);
        if (cached4 == empty) {
            cached4 = new ClickHandlerLambda(29);
            impl.updateRememberedValue(cached4);
        }
        Function0 onSearch = (Function0) cached4;
        impl.s(false);
        // Positions follow BookmarkSearchCard's parameters: the date pair, guests, then onClick,
        // onPairChange, onGuestsChange and onSearch, with null in the seventh slot.
        BookmarkSearchComponents.BookmarkSearchCard(dateRange, guests, onClick, onPairChange, onGuestsChange, onSearch, null, impl, 224712, 64);
    }
}
