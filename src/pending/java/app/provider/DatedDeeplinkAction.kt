/*
 * Wraps a route change as a no-argument function that a click handler can hold. The state holders'
 * values are read when it is invoked, not when it is built. The route from
 * ProviderReSearchScreenDestination is passed to the navigator's release call.
 */
package app.provider

import app.provider.destinations.ProviderReSearchScreenDestination
import player.PlayerController

/** Navigates to the provider re-search route built from the captured states; [kind] 0 passes `true` as the deeplink flag. */
class DatedDeeplinkAction(
    private val navigator: PlayerController,
    private val isDatedState: androidx.compose.runtime.x1_2<Boolean>,
    private val deeplinkPathIdState: androidx.compose.runtime.x1_2<String>,
    private val areaNameState: androidx.compose.runtime.x1_2<String>,
    private val kind: Int
) : Function0<kotlin.Unit>
{
    override fun invoke() {
        // Kind 0 reads isDatedState.value directly and marks the route as coming from a deeplink.
        // Any other kind reads the flag through readBoolean and passes false.
        when (kind) {
            0 -> navigator.release(ProviderReSearchScreenDestination.buildRoute(
                isDatedState.value, isFromDeeplink = true, deeplinkPathIdState.value, areaNameState.value))
            else -> navigator.release(ProviderReSearchScreenDestination.buildRoute(
                readBoolean(isDatedState), isFromDeeplink = false, deeplinkPathIdState.value, areaNameState.value))
        }
    }
}
