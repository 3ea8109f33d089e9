/*
 * Implements the composable lambda shape (Composer, changed flags) -> Unit. variant picks the bar:
 * 0 calls the nickname header, 1 the provider WebView top bar, 2 the common TopBar, and any other
 * value the WebView screen's top bar. Each bar receives the stored text, callbacks, modifier, flag
 * and step.
 */
package app.nickname

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ui.TopBar
import app.provider.WebViewTopBar
import app.webview.WebViewTopBar as WebViewScreenTopBar

// Recomposes one of the top bars with the arguments it was first called with.
class TopBarLambda(
    private val transform: String,
    private val wrapper: Function0<Unit>,
    private val gamma: Modifier,
    private val beta: Function0<Unit>,
    private val actual: Boolean,
    private val scale: Int,
    private val step: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the variant 0 lambda, taking arguments in the order UpdateNicknameHeader receives
     * them.
     */
    constructor(
        transform: String,
        actual: Boolean,
        wrapper: Function0<Unit>,
        beta: Function0<Unit>,
        gamma: Modifier,
        scale: Int,
        step: Int,
    ) : this(transform, wrapper, gamma, beta, actual, scale, step, 0)

    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // scale or 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them; the incoming p2 does not enter the result.
                val flags = updateChangedFlags(scale or 1)
                UpdateNicknameHeader(transform, actual, wrapper, beta, gamma, p1, flags, step)
            }
            1 -> {
                val flags = updateChangedFlags(scale or 1)
                WebViewTopBar(transform, wrapper, gamma, beta, actual, p1, flags, step)
            }
            2 -> {
                val flags = updateChangedFlags(scale or 1)
                TopBar(transform, wrapper, gamma, beta, actual, p1, flags, step)
            }
            else -> {
                val flags = updateChangedFlags(scale or 1)
                WebViewScreenTopBar(transform, wrapper, gamma, beta, actual, p1, flags, step)
            }
        }
    }
}
