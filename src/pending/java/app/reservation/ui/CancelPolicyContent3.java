/*
 * Builds the cancel-policy card body. While the policy list is non-null, invoke fetches three
 * CancelPolicyCallback handlers (variants 15, 16 and 17) from composer slots and passes them to
 * CancelPolicyCard with the Booking3 policy. Each handler is created only when its slot holds the
 * n_2.a sentinel. The list is only tested for null and is never passed on.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.Booking3;
import app.util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CancelPolicyContent3 implements Function2 {
    /**
     * Acts only as a gate: null suppresses the whole card, while an empty list still renders it.
     */
    public final List policies;
    /**
     * This is the value CancelPolicyCard actually receives; it is not null-checked here.
     */
    public final Booking3 policy;

    public CancelPolicyContent3(List list, Booking3 cancelPolicyResponse) {
        this.policies = list;
        this.policy = cancelPolicyResponse;
    }

    /**
     * The second argument is cast to Number, so any boxed numeric type is accepted, and the result
     * is always Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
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
        if (this.policies != null) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.c0(-1867902122);
            Object objP = composerImpl2.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            if (objP == empty) {
                objP = new CancelPolicyCallback(15);
                composerImpl2.n0(objP);
            }
            Function1 function1 = (Function1) objP;
            // Each slot read uses its own fixed key, and a stored handler is reused instead of
            // rebuilt.
            Object objP2 = HashUtils.nextGroupValue(-1867900938, composerImpl2, false);
            if (objP2 == empty) {
                objP2 = new CancelPolicyCallback(16);
                composerImpl2.n0(objP2);
            }
            Function1 function12 = (Function1) objP2;
            Object objP3 = HashUtils.nextGroupValue(-1867899562, composerImpl2, false);
            if (objP3 == empty) {
                objP3 = new CancelPolicyCallback(17);
                composerImpl2.n0(objP3);
            }
            Function1 function13 = (Function1) objP3;
            composerImpl2.s(false);
            // function1, function12 and function13 fill the second, third and fifth parameters in
            // the 15, 16, 17 order; reordering them swaps the handlers.
            ReservationDetailComposablesKt.CancelPolicyCard(this.policy, function1, function12, null, function13, composer, 25016, 8);
        }
    }
}
