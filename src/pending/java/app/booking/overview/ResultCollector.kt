package app.booking.overview

import app.booking.navigation.AccommodationContentScreenDestination
import player.PlayerController
import ui.DismissEvent
import app.pet.ui.GoToReservationContent
import app.pet.ui.OnPetChangeListener

/**
 * Handles each [OnPetChangeListener] effect by navigating with [onResult].
 */
class ResultCollector(
    @JvmField val onResult: PlayerController,
    @JvmField val onCancel: () -> Unit,
) : suspend (OnPetChangeListener) -> Unit {
    /**
     * Events other than these two types are ignored.
     */
    override suspend fun invoke(event: OnPetChangeListener) {
        when (event) {
            is GoToReservationContent -> onResult.release(AccommodationContentScreenDestination.buildRoute(event.navArgs))
            is DismissEvent -> onResult.isActive()
        }
    }
}
