/*
 * Gathers every argument for ReservationDetailComposablesKt.reservationDetailContentDefault and
 * calls it once; the held ReservationDetail is the only outside input. Fixed values come first:
 * both ApplicableState constants, a new X.L6_2, a lazy list state and the pair (false, true). Nine
 * callbacks follow, each looked up in turn and built only when the lookup yields the sentinel, so
 * stored callbacks are reused.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.TripleActionLambda;
import app.reservation.data.ApplicableState;
import app.reservation.data.ReservationDetail;
import util.HashUtils;

public final class LazyListPreviewContent implements Function2 {
    public final ReservationDetail viewState;

    public LazyListPreviewContent(ReservationDetail viewState) {
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ApplicableState textUnApplicable = ApplicableState.UN_APPLICABLE;
        ApplicableState textApplicable = ApplicableState.APPLICABLE;
        // Unlike the callbacks below, a fresh X.L6_2 is made on every call, with no lookup.
        X.L6_2 snackbarHostState = new X.L6_2();
        F.S_2 lazyListState = F.W_2.rememberLazyListState(0, 0, composer, 0, 3);
        Pair pair = new Pair<>(Boolean.FALSE, Boolean.TRUE);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1513956246);
        Object cEmpty = composerImpl.P();
        // The sentinel is read once into cEmpty2, and every lookup below is compared with it.
        androidx.compose.runtime.o0_2 cEmpty2 = androidx.compose.runtime.n_2.a;
        if (cEmpty == cEmpty2) {
            cEmpty = new MultiActionLambda(19);
            composerImpl.n0(cEmpty);
        }
        Function1 function1 = (Function1) cEmpty;
        // From here on, each lookup passes its own key and false to HashUtils.nextRememberedValue
        // rather than calling P() directly.
        Object cEmpty3 = HashUtils.nextRememberedValue(1513958454, composerImpl, false);
        if (cEmpty3 == cEmpty2) {
            cEmpty3 = new MultiActionLambda(20);
            composerImpl.n0(cEmpty3);
        }
        Function1 function12 = (Function1) cEmpty3;
        Object cEmpty4 = HashUtils.nextRememberedValue(1513959638, composerImpl, false);
        if (cEmpty4 == cEmpty2) {
            cEmpty4 = new MultiActionLambda(21);
            composerImpl.n0(cEmpty4);
        }
        Function1 function13 = (Function1) cEmpty4;
        Object cEmpty5 = HashUtils.nextRememberedValue(1513960694, composerImpl, false);
        if (cEmpty5 == cEmpty2) {
            cEmpty5 = new MultiActionLambda(22);
            composerImpl.n0(cEmpty5);
        }
        Function1 function14 = (Function1) cEmpty5;
        Object cEmpty6 = HashUtils.nextRememberedValue(1513961954, composerImpl, false);
        if (cEmpty6 == cEmpty2) {
            // This slot alone holds a TripleActionLambda and is cast to Function3, so the class
            // built here and the cast must change together.
            cEmpty6 = new TripleActionLambda(22);
            composerImpl.n0(cEmpty6);
        }
        Function3 function3 = (Function3) cEmpty6;
        Object cEmpty7 = HashUtils.nextRememberedValue(1513963574, composerImpl, false);
        if (cEmpty7 == cEmpty2) {
            cEmpty7 = new MultiActionLambda(23);
            composerImpl.n0(cEmpty7);
        }
        Function1 function15 = (Function1) cEmpty7;
        Object cEmpty8 = HashUtils.nextRememberedValue(1513964726, composerImpl, false);
        if (cEmpty8 == cEmpty2) {
            // The last three slots hold ActionLambda instances cast to Function0, which are passed
            // as the twelfth to fourteenth arguments.
            cEmpty8 = new ActionLambda(14);
            composerImpl.n0(cEmpty8);
        }
        Function0 function0 = (Function0) cEmpty8;
        Object cEmpty9 = HashUtils.nextRememberedValue(1513971638, composerImpl, false);
        if (cEmpty9 == cEmpty2) {
            cEmpty9 = new ActionLambda(15);
            composerImpl.n0(cEmpty9);
        }
        Function0 function02 = (Function0) cEmpty9;
        Object cEmpty10 = HashUtils.nextRememberedValue(1513970294, composerImpl, false);
        if (cEmpty10 == cEmpty2) {
            cEmpty10 = new ActionLambda(16);
            composerImpl.n0(cEmpty10);
        }
        Function0 function03 = (Function0) cEmpty10;
        // s(false) runs only after all nine lookups, pairing with the c0 call made before the
        // first one.
        composerImpl.s(false);
        // Argument order is fixed: the first Function1 is fourth, viewState fifth, the Function3
        // tenth, the lazy list state fifteenth and the pair seventeenth. The last two numbers are
        // flags passed as given.
        ReservationDetailComposablesKt.reservationDetailContentDefault(textUnApplicable, textApplicable, snackbarHostState, function1, this.viewState, true, function12, function13, function14, function3, function15, function0, function02, function03, lazyListState, true, pair, composerImpl, 920357942, 200118);
    }
}
