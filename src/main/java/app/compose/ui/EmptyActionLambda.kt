package app.compose.ui

import kotlin.jvm.internal.Lambda

/**
 * No-op default for the dispose callback of ObserveState.
 */
class EmptyActionLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {}

    /**
     * Shared instance, so the default keeps one identity across compositions.
     */
    companion object {
        @JvmField
        val INSTANCE = EmptyActionLambda(0)
    }
}
