/*
 * Composable content that reads a ComposeMarker from the held x1_2 holder on each draw and
 * branches on its type. An ErrorState shows a message through the snackbar host state. A
 * CouponLoadedState renders its pdf string with PdfViewer.PdfRender using the held Context. A
 * CouponRequest shows ReservationStateLoading on a background-coloured area. Any other type ends
 * in a throw. Each branch wraps its work between a c0 call with its own key and a matching
 * s(false).
 */
package app.reservation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.common.error.TravelError;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationStateContent implements Function2 {
    public final Context context;
    /**
     * Read through getValue at the start of each draw. Its current value alone picks the branch.
     */
    public final androidx.compose.runtime.x1_2 reservationStateHolder;
    /**
     * Passed only to the ReservationFetchLambda built in the error branch; the other branches do
     * not use it.
     */
    public final X.L6_2 snackbarHostState;

    public ReservationStateContent(Context context, androidx.compose.runtime.x1_2 state, X.L6_2 snackbarHostState) {
        this.context = context;
        this.reservationStateHolder = state;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            ComposeMarker composeMarker = (ComposeMarker) reservationStateHolder.getValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composeMarker instanceof ErrorState) {
                // Show the network error message once per error.
                composerImpl.c0(358967123);
                String errorMessage = R0.g_2.stringResource(2131886753, composerImpl, 0);
                TravelError travelError = ((ErrorState) composeMarker).error;
                composerImpl.c0(-1650983370);
                // The effect object is rebuilt when i(errorMessage) returns true or when P() gives
                // the n_2.a marker. Otherwise the earlier object is reused, so a changed message
                // string leads to a new lambda that carries it.
                boolean messageChanged = composerImpl.i(errorMessage);
                Object rememberedEffect = composerImpl.P();
                if (messageChanged || rememberedEffect == androidx.compose.runtime.n_2.a) {
                    rememberedEffect = new ReservationFetchLambda(snackbarHostState, errorMessage, null);
                    composerImpl.n0(rememberedEffect);
                }
                Function2 function2 = (Function2) rememberedEffect;
                composerImpl.s(false);
                // travelError, not the message string, is the key passed to LaunchedEffect, and
                // the rebuilt or reused lambda is its body.
                androidx.compose.runtime.S_2.LaunchedEffect(travelError, function2, composerImpl, 72);
                composerImpl.s(false);
                return;
            }
            if (composeMarker instanceof CouponLoadedState) {
                composerImpl.c0(359278921);
                // The pdf field is cast to String before it is handed to PdfRender together with
                // the held Context.
                String pdf = (String) ((CouponLoadedState) composeMarker).pdf;
                PdfViewer.PdfRender(context, pdf, null, composerImpl, 8, 4);
                composerImpl.s(false);
                return;
            }
            if (!(composeMarker instanceof CouponRequest)) {
                // Reached for any marker that is neither ErrorState, CouponLoadedState nor
                // CouponRequest. No content is drawn in that case.
                throw I3.a_2.n(-1650990382, composerImpl, false);
            }
            composerImpl.c0(359422172);
            ReservationStateViews.ReservationStateLoading(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, TravelTheme.INSTANCE.getColors(composerImpl, TravelTheme.$stable).getBackground_0d7_KjU(), t0.Q_2.a), composerImpl, 0, 0);
            composerImpl.s(false);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
