/*
 * Composes the cancellation-policy card from the held CancelPolicies. The policies may be null at
 * construction, but a composition that is not skipped requires them to be present.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.CancelPolicies;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelPoliciesContent implements Function2 {
    /**
     * This is checked only inside invoke, so the constructor accepts null without complaint.
     */
    public final CancelPolicies cancelPolicies;

    public CancelPoliciesContent(CancelPolicies cancelPolicies) {
        this.cancelPolicies = cancelPolicies;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CancelPolicies cancelPolicies = this.cancelPolicies;
        // A null value stops composition with an IllegalArgumentException. The skip path above
        // returns before reaching this check.
        if (cancelPolicies == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The policies are handed to CancelPoliciesCard with a null modifier argument.
        AbstractCardKt.CancelPoliciesCard(cancelPolicies, null, composer, 8, 2);
        return Unit.INSTANCE;
    }
}
