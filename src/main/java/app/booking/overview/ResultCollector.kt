/*
 * Turns each page effect into one navigation call on the given navigator.
 */
package app.booking.overview

import app.booking.navigation.AccommodationContentScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import ui.DismissEvent
import app.pet.ui.GoToReservationContent
import app.pet.ui.OnPetChangeListener

/**
 * Handles each [OnPetChangeListener] effect by navigating with [navigator].
 */
class ResultCollector(
    @JvmField val navigator: DestinationsNavigator,
    @JvmField val onCancel: () -> Unit,
) : suspend (OnPetChangeListener) -> Unit {
    override suspend fun invoke(event: OnPetChangeListener) {
        // There is no else branch, so an effect of any other type causes no navigation.
        // DismissEvent pops only the current destination.
        when (event) {
            is GoToReservationContent -> navigator.navigate(AccommodationContentScreenDestination(event.navArgs))
            is DismissEvent -> navigator.navigateUp()
        }
    }
}
