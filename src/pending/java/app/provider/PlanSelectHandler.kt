/*
 * Callable that builds a plan detail route from the stored provider id, provider name and room
 * code plus the given plan code and name, then hands it to navigateTo. The last route argument is
 * always false, and planCode may be null.
 */
package app.provider

import app.provider.destinations.PlanDetailScreenDestination
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

class PlanSelectHandler(
    val navigateTo: (String) -> Unit,
    val room: ProviderRoom,
    val providerId: Long,
    val providerName: String,
    val kind: Int
) {
    operator fun invoke(planCode: Int?, planName: String) = when (kind) {
        0 -> {
            navigateTo(
                PlanDetailScreenDestination.createRoute(
                    providerId, planCode, providerName, room.roomCode, planName, false
                )
            )
        }
        else -> {
            navigateTo(
                PlanDetailScreenDestination.createRoute(
                    providerId, planCode, providerName, room.roomCode, planName, false
                )
            )
        }
    }
}
