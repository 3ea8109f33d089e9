/*
 * Builds and shows a cancel-policy view from a list of policies. The typed invoke reads an Android
 * Context from the composer, asks CancelPolicyUiMapper.buildCancelPolicyState for a state using a
 * fixed payment type and booked status, and passes that state to CancelPolicyViewPart.
 */
package app.reservation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.reservation.data.CancelPayment;

import java.util.List;

import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelPolicyLambda implements Function2 {
    /**
     * May be null. Otherwise it is passed as it stands to the mapper.
     */
    public final List cancelPolicies;

    public CancelPolicyLambda(List list) {
        this.cancelPolicies = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A null list draws nothing, not even an empty view. An empty list still goes to the
        // mapper.
        if (this.cancelPolicies != null) {
            // The value read through m() with AndroidCompositionLocals_androidKt.b is cast to
            // Context; the cast fails if that value is not a Context.
            Context context = (Context) ((ComposerImpl) composer).m(AndroidCompositionLocals_androidKt.b);
            // Payment type and status are fixed here, not taken from the list, so every list is
            // mapped with ONLY_PAY_TO_HOTEL_DIRECTLY and Booked_2.
            CancelPayment cancelPayment = CancelPayment.ONLY_PAY_TO_HOTEL_DIRECTLY;
            BookingStatus.Booked.Booked_2 booked_2 = BookingStatus.Booked.Booked_2.INSTANCE;
            CancelPolicyKt.CancelPolicyViewPart(CancelPolicyUiMapper.buildCancelPolicyState(context, cancelPayment, null, this.cancelPolicies, booked_2, null), null, null, composer, 8, 6);
        }
    }
}
