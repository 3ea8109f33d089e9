/*
 * Reads the current filter and user from two x1_2 states and asks FeatureFlags whether that user
 * is enabled. It then renders the booking tab rows with those values plus an a_2 built from the
 * snackbar state and the view model.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.network.headers.FeatureFlags;
import app.profile.models.UserInfo;
import app.reservation2.MyPageViewModel;

public final class StatusBarLambda implements Function2 {

    public final androidx.compose.runtime.x1_2 valueState;

    public final androidx.compose.runtime.x1_2 selectionState;

    public final X.L6_2 snackbarState;

    public final MyPageViewModel navigator;

    public StatusBarLambda(androidx.compose.runtime.x1_2 valueState, androidx.compose.runtime.x1_2 selectionState, X.L6_2 snackbarState, MyPageViewModel navigator) {
        this.valueState = valueState;
        this.selectionState = selectionState;
        this.snackbarState = snackbarState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Both states are read with getValue() on every run and cast. A value of another type
            // throws ClassCastException here, while a null value passes the cast unchanged.
            FilterModel value = (FilterModel) this.valueState.getValue();
            boolean u = FeatureFlags.isEnabledFor((UserInfo) this.selectionState.getValue());
            MyPageViewModel myPageViewModel = this.navigator;
            // A new a_2 holding 20, the snackbar state and the view model is built on every run
            // instead of being fetched from P(). As a result, bookingListTabRowsWithDefaults
            // receives a fresh object each time.
            BookingCardsKt.bookingListTabRowsWithDefaults(value, u, new jp.co.valvilio.travel.andro.design.foundation.theme.a_2(20, this.snackbarState, myPageViewModel), composer, 0);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
