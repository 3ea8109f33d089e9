package app.compose.ui

import kotlin.jvm.internal.Lambda

/**
 * No-op default for the event callback of ObserveState.
 */
class NoOpOwnerLambda(arity: Int) : Lambda<Unit>(arity), Function1<androidx.lifecycle.o_2, Unit> {
    override fun invoke(p1: androidx.lifecycle.o_2) {}

    /**
     * Shared instance, so the default keeps one identity across compositions.
     */
    companion object {
        @JvmField
        val INSTANCE = NoOpOwnerLambda(1)
    }
}
