/*
 * Stateless singleton composable lambda that draws ProviderTopBar with an empty title and no
 * dates. It uses the same slot pattern for its four callbacks, built from ActionCallbackFactory
 * codes 20 to 23. Each callback is created only when its slot read returns n_2.a and otherwise is
 * taken from that read.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composeutil.HashUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyTopBarScreen implements Function2 {
    public static final EmptyTopBarScreen Instance = new EmptyTopBarScreen();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When masked changed equals 2 and F() is true, V() is called and the method returns
        // before any slot is read.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }

        // Both ends are null, so the bar gets a pair holding neither a check-in nor a check-out
        // date.
        Pair emptyDates = TuplesKt.to(null, null);

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(2134932252);
        Object noopDateChange = composerImpl.P();
        // The first slot comes from P(), and the other three come from
        // HashUtils.nextRememberedValue with their own keys.
        if (noopDateChange == androidx.compose.runtime.n_2.a) {
            noopDateChange = new ActionCallbackFactory(20);
            composerImpl.n0(noopDateChange);
        }

        Function0 onCheckInDateChange = (Function0) noopDateChange;

        Object noopCheckOutDateChange = HashUtils.nextRememberedValue(2134933148, composerImpl, false);
        if (noopCheckOutDateChange == androidx.compose.runtime.n_2.a) {
            noopCheckOutDateChange = new ActionCallbackFactory(21);
            composerImpl.n0(noopCheckOutDateChange);
        }

        Function0 onCheckOutDateChange = (Function0) noopCheckOutDateChange;

        Object noopSearch = HashUtils.nextRememberedValue(2134935356, composerImpl, false);
        if (noopSearch == androidx.compose.runtime.n_2.a) {
            noopSearch = new ActionCallbackFactory(22);
            composerImpl.n0(noopSearch);
        }

        Function0 onSearch = (Function0) noopSearch;

        Object noopBack = HashUtils.nextRememberedValue(2134936540, composerImpl, false);
        if (noopBack == androidx.compose.runtime.n_2.a) {
            noopBack = new ActionCallbackFactory(23);
            composerImpl.n0(noopBack);
        }

        Function0 onBackPressed = (Function0) noopBack;

        composerImpl.s(false);

        // Uses the same argument layout and flag values as DatePickerTopBarScreen; only the date
        // pair and the callbacks differ.
        ProviderTopBarKt.ProviderTopBar("", emptyDates, onCheckInDateChange, onCheckOutDateChange, null, null, null, null, null, null, null, true, null, onSearch, onBackPressed, composerImpl, 3526, 27696, 6128);
    }
}
