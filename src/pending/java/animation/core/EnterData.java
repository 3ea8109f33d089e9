/*
 * Wraps a CancelPolicyState; SlideTransitionNode casts to it to reach sizeChange and scale.
 */
package animation.core;

public final class EnterData extends CancellationReasonSheets {

    public final CancelPolicyState holder;

    public EnterData(CancelPolicyState cancelPolicyState) {
        this.holder = cancelPolicyState;
    }
}
