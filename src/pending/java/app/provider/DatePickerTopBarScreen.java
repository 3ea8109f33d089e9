/*
 * Stateless singleton composable lambda that draws ProviderTopBar with an empty title, a check-in
 * of today and a check-out of the following day. Its four callbacks handle check-in change,
 * check-out change, search and back, and are built from ActionCallbackFactory codes 16 to 19. Each
 * callback is created only when its slot read returns n_2.a; otherwise the read value is used. The
 * dates are recomputed from LocalDate.now() on every pass.
 */
package app.provider;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composeutil.HashUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerTopBarScreen implements Function2 {
    /**
     * Shared instance with no fields; TopBarLambdaCache builds one of its entries from it.
     */
    public static final DatePickerTopBarScreen Instance = new DatePickerTopBarScreen();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed masked with 0xb equals 2 and F() returns true, V() is called and nothing
        // below runs.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }

        // Recomputed on every pass instead of being stored, so the pair follows the device clock.
        Pair dateRange = TuplesKt.to(
                LocalDate.now(),
                LocalDate.now().plusDays(1)
        );

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(627368219);
        Object noopDateChange = composerImpl.P();
        // Only when the value from P() equals n_2.a is a new ActionCallbackFactory(16) built and
        // passed to n0; otherwise the value read is used as it is.
        if (noopDateChange == androidx.compose.runtime.n_2.a) {
            noopDateChange = new ActionCallbackFactory(16);
            composerImpl.n0(noopDateChange);
        }

        Function0 onCheckInDateChange = (Function0) noopDateChange;

        // The remaining three reads go through HashUtils.nextRememberedValue, each with its own
        // fixed key, and follow the same compare-and-build step.
        Object noopCheckOutDateChange = HashUtils.nextRememberedValue(627369115, composerImpl, false);
        if (noopCheckOutDateChange == androidx.compose.runtime.n_2.a) {
            noopCheckOutDateChange = new ActionCallbackFactory(17);
            composerImpl.n0(noopCheckOutDateChange);
        }

        Function0 onCheckOutDateChange = (Function0) noopCheckOutDateChange;

        Object noopSearch = HashUtils.nextRememberedValue(627371323, composerImpl, false);
        if (noopSearch == androidx.compose.runtime.n_2.a) {
            noopSearch = new ActionCallbackFactory(18);
            composerImpl.n0(noopSearch);
        }

        Function0 onSearch = (Function0) noopSearch;

        Object noopBack = HashUtils.nextRememberedValue(627372507, composerImpl, false);
        if (noopBack == androidx.compose.runtime.n_2.a) {
            noopBack = new ActionCallbackFactory(19);
            composerImpl.n0(noopBack);
        }

        Function0 onBackPressed = (Function0) noopBack;

        composerImpl.s(false);

        ProviderTopBarKt.ProviderTopBar(
                "",
                dateRange,
                onCheckInDateChange,
                onCheckOutDateChange,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                onSearch,
                onBackPressed,
                composerImpl,
                3526,
                27696,
                6128
        );
    }
}
