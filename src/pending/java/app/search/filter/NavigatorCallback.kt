/*
 * Wraps a function reference as a no-argument callback whose action is picked by caseIndex. Cases
 * 19 and 20 send the initial load event to a ProviderDetailViewModel, and every other case calls
 * navigateUp on a PlayerController.
 */
package app.search.filter

import app.provider.ProviderDetailViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import player.PlayerController

internal class NavigatorCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : AdaptedFunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    Function0<Unit> {
    override fun invoke() {
        // The receiver is cast to the type each case expects, so a receiver of another type throws
        // ClassCastException.
        when (caseIndex) {
            19 -> {
                (receiver as ProviderDetailViewModel).sendInitialLoadEvent()
            }

            20 -> {
                (receiver as ProviderDetailViewModel).sendInitialLoadEvent()
            }

            else -> {
                (receiver as PlayerController).navigateUp()
            }
        }
    }
}
