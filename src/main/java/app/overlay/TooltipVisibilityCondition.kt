/*
 * Builds a zero-argument Boolean check over two nullable Compose states, where the integer kind
 * picks the test.
 */
package app.overlay

import androidx.compose.runtime.State

class TooltipVisibilityCondition(private val isFirstLaunchFlag: State<Boolean?>, private val isTooltipShow: State<Boolean?>, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean =
        when (kind) {
        // Kind 0 is true once either state holds a value; other kinds need both to be true and
        // throw when one is null.
        0 -> isFirstLaunchFlag.value != null || isTooltipShow.value != null
        else -> isFirstLaunchFlag.value!! && isTooltipShow.value!!
        }
}
