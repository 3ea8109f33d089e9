/*
 * Calls onVisible once if isVisible is true at call time.
 */
package app.review.ui2

import androidx.compose.runtime.State

suspend fun VisibilityTriggerCoroutine(
    isVisible: State<Boolean>,
    onVisible: Function0<Unit>,
) {
    if (isVisible.value) {
        onVisible()
    }
}
