/*
 * Wraps a CancelPolicyState; SlideTransitionNode casts to it to reach sizeChange and scale.
 */
package animation.core;

public final class ExitData extends MealOptionItemResponseCompanion {

    public final CancelPolicyState holder;

    public ExitData(CancelPolicyState cancelPolicyState) {
        this.holder = cancelPolicyState;
    }
}
