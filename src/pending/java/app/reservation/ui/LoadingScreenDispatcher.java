/*
 * Routes one stored modifier and its changed and defaults ints to one of eight composables, picked
 * by classId, as a Compose content lambda. Six branches unbox the incoming Integer, pass changed |
 * 1 through b_2.h and return Unit. Cases 2 and 4 instead pass the raw fields to a helper and
 * return whatever that helper returns. Because all four fields are final, an instance stays bound
 * to one target for its whole life.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import app.ui2.ImageComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingScreenDispatcher implements Function2 {
    /**
     * The unboxing branches pass this on as changed | 1, so a stored 0 reaches b_2.h as 1 and a
     * stored 4 reaches it as 5.
     */
    public final int changed;
    /**
     * Forwarded unchanged to every target.
     */
    public final int defaults;
    // Selects which composable this instance renders.
    public final int classId;
    public final m0.s_2 modifier;

    /**
     * The argument order differs from the field order: the second and third ints are changed and
     * defaults, and the last one is classId.
     */
    public LoadingScreenDispatcher(m0.s_2 modifier2, int i10, int i11, int i12) {
        this.classId = i12;
        this.modifier = modifier2;
        this.changed = i10;
        this.defaults = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.classId;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (i10) {
            case 0:
                int i11 = this.changed;
                int i12 = this.defaults;
                m0.s_2 modifier2 = this.modifier;
                // Unboxing a null second argument here throws NullPointerException. Cases 2 and 4
                // make no such call.
                integer.intValue();
                DownloadDialogHost.DownloadLoading(modifier2, composer, androidx.compose.runtime.b_2.h(i11 | 1), i12);
                return Unit.INSTANCE;
            case 1:
                int i13 = this.changed;
                int i14 = this.defaults;
                m0.s_2 modifier22 = this.modifier;
                integer.intValue();
                AccessInfoCards.RentalCarTermsCard(modifier22, composer, androidx.compose.runtime.b_2.h(i13 | 1), i14);
                return Unit.INSTANCE;
            case 2:
                // Returns the helper's result directly instead of Unit.INSTANCE, and passes
                // changed without the | 1.
                return BookingDetailKt2.cancelWebDetailBlock(this.modifier, composer, this.changed, this.defaults);
            case 3:
                int i15 = this.changed;
                int i16 = this.defaults;
                m0.s_2 modifier23 = this.modifier;
                integer.intValue();
                ReservationDetailComposablesKt.LegalButtonsArea(modifier23, composer, androidx.compose.runtime.b_2.h(i15 | 1), i16);
                return Unit.INSTANCE;
            case 4:
                return DailyPlanItems.renderInfantItem(this.modifier, composer, this.changed, this.defaults);
            case 5:
                int i17 = this.changed;
                int i18 = this.defaults;
                m0.s_2 modifier24 = this.modifier;
                integer.intValue();
                BookingCardsKt.LoadingWithDialog(modifier24, composer, androidx.compose.runtime.b_2.h(i17 | 1), i18);
                return Unit.INSTANCE;
            case 6:
                int i19 = this.changed;
                int i20 = this.defaults;
                m0.s_2 modifier25 = this.modifier;
                integer.intValue();
                ReservationStatesKt.ReservationStateLoading(modifier25, composer, androidx.compose.runtime.b_2.h(i19 | 1), i20);
                return Unit.INSTANCE;
            // Any classId outside 0 to 6, negative values included, falls through to LoadingView.
            default:
                int i21 = this.changed;
                int i22 = this.defaults;
                m0.s_2 modifier26 = this.modifier;
                integer.intValue();
                ImageComposables.LoadingView(modifier26, composer, androidx.compose.runtime.b_2.h(i21 | 1), i22);
                return Unit.INSTANCE;
        }
    }
}
