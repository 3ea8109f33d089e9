/*
 * Lays out a screen scaffold from eleven captured values, and modifier goes straight to
 * Scaffold_TvnljyQ. The top bar comes from TopBarContent with title and onBackClick, and the
 * snackbar slot comes from SnackbarContent with snackbarState. The body comes from
 * LocationPermissionContent with content, snackbarState, callbacks, enabled, reservationInfo,
 * location, analytics and viewModel. Each slot is wrapped through i0.s_2.rememberComposableLambda,
 * and new slot objects are built on every pass that is not skipped.
 */
package app.reservation.ui;

import app.preview.ActionCallback;
import jp.co.valvilio.travel.andro.location.data.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent2 implements Function2 {
    public final ActionCallback callbacks;
    public final e.l_2 reservationInfo;
    public final AnalyticsTracker analytics;
    public final Function3 content;
    public final boolean enabled;
    public final Location location;
    public final Function0 onBackClick;
    public final m0.s_2 modifier;
    /**
     * The snackbar slot and the body receive this same object.
     */
    public final X.L6_2 snackbarState;
    public final androidx.compose.runtime.l0_2 viewModel;
    public final String title;

    /**
     * The parameter order here is not the order LocationPermissionContent uses, and callers pass
     * arguments by position, so any new parameter must be placed carefully in both.
     */
    public ScaffoldContent2(X.L6_2 snackbarHostState, androidx.compose.runtime.l0_2 mutableState, e.l_2 activityResultLauncherHolder, String str, Location location, Function0 function0, Function3 function3, m0.s_2 modifier, ActionCallback actionCallback, AnalyticsTracker analyticsTracker, boolean enabled) {
        this.snackbarState = snackbarHostState;
        this.viewModel = mutableState;
        this.reservationInfo = activityResultLauncherHolder;
        this.title = str;
        this.location = location;
        this.onBackClick = function0;
        this.content = function3;
        this.modifier = modifier;
        this.callbacks = actionCallback;
        this.analytics = analyticsTracker;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            // LocationPermissionContent takes its eight values in its own order, with content
            // first and viewModel last. The snackbar lambda and the body are built from the same
            // snackbarState.
            X.f5_2.Scaffold_TvnljyQ(this.modifier, i0.s_2.rememberComposableLambda(979207646, true, new TopBarContent(this.title, this.onBackClick), composer, 54), null, i0.s_2.rememberComposableLambda(-860348260, true, new SnackbarContent(this.snackbarState), composer, 54), null, 0, 0L, 0L, null, i0.s_2.rememberComposableLambda(-1795695565, true, new LocationPermissionContent(this.content, this.snackbarState, this.callbacks, this.enabled, this.reservationInfo, this.location, this.analytics, this.viewModel), composer, 54), composer, 805309488, 500);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
