/*
 * Wraps the scaffold in ThemeKt.TravelTheme by building a ScaffoldContent2 from all eleven stored
 * values. ScaffoldContent2 then builds the top bar, the snackbar slot and the
 * LocationPermissionContent body. Nothing is read or computed here; the values are only held and
 * forwarded unchanged.
 */
package app.reservation.ui;

import app.preview.ActionCallback;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;
import jp.co.valvilio.travel.andro.location.data.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedScreenContent implements Function2 {
    public final ActionCallback callbacks;
    public final e.l_2 reservationInfo;
    public final AnalyticsTracker analytics;
    public final Function3 content;
    public final boolean enabled;
    public final Location location;
    public final Function0 onBackClick;
    public final m0.s_2 modifier;
    public final X.L6_2 snackbarState;
    public final androidx.compose.runtime.l0_2 viewModel;
    public final String title;

    /**
     * The parameters come in exactly the order that ScaffoldContent2's constructor expects, and
     * they are forwarded positionally in that order, so both signatures must change together.
     */
    public ThemedScreenContent(X.L6_2 snackbarHostState, androidx.compose.runtime.l0_2 mutableState, e.l_2 activityResultLauncherHolder, String str, Location location, Function0 function0, Function3 function3, m0.s_2 modifier, ActionCallback actionCallback, AnalyticsTracker analyticsTracker, boolean enabled) {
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
            // The theme call gets false as its first argument and the scaffold as a remembered
            // lambda. A fresh ScaffoldContent2 holding the current field values is built each time
            // this body runs.
            ThemeKt.TravelTheme(false, i0.s_2.rememberComposableLambda(-1880333022, true, new ScaffoldContent2(this.snackbarState, this.viewModel, this.reservationInfo, this.title, this.location, this.onBackClick, this.content, this.modifier, this.callbacks, this.analytics, this.enabled), composer, 54), composer, 48, 1);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
