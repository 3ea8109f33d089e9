/*
 * A no-argument function object that, when invoked, navigates back through the given navigator
 * without a result.
 */
package editprofile

import com.ramcosta.composedestinations.result.ResultBackNavigator

class ResultNavigatorCallback(
    private val resultNavigator: ResultBackNavigator<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> resultNavigator.navigateBack()
        else -> resultNavigator.navigateBack()
    }
}
