/*
 * Collects the owner's interaction flow into a MobileCouponSnackbarEffect that keeps one IntRef
 * across all emissions, suspending until collection ends.
 */
package app.sheet

import interaction.FlowHolder
import kotlin.jvm.internal.Ref

class ObserveStateSuspendLambda(
    private val owner: OverlayHost,
) {
    suspend operator fun invoke() {
        var lastVersion = Ref.IntRef()
        val store = owner.interactionSource as FlowHolder
        store.flow.collect(MobileCouponSnackbarEffect(lastVersion, owner))
    }
}
