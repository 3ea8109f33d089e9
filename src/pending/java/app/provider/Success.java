/*
 * A result state that carries a non-null SingleEvent for a plan ID. Equality, hash code and text
 * form all depend only on planId, so two Success values are equal exactly when their planId events
 * are equal.
 */
package app.provider;

import jp.co.valvilio.travel.andro.common.utils.SingleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class Success implements ResultState {
    public final SingleEvent planId;

    public Success(SingleEvent planId) {
        // A null planId throws here, so later code can read the field without a null check.
        Intrinsics.checkNotNullParameter(planId, "planId");
        this.planId = planId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success)) {
            return false;
        }
        Success other = (Success) o;
        if (!Intrinsics.areEqual(planId, other.planId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return planId.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(planId=" + planId + ")";
    }
}
