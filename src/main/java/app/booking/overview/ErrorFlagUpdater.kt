package app.booking.overview

import app.pet.ui.BookingNavEvent
import app.pet.ui.OnPetChange
import kotlinx.coroutines.flow.update

class ErrorFlagUpdater(private val viewModel: BookingOverviewViewModel,
    private val flag: BookingNavEvent,
) {
    suspend operator fun invoke() {
        // The flag must be an OnPetChange; any other BookingNavEvent throws ClassCastException
        // here.
        viewModel.contactFormState.update { it.copy(isPetCheck = (flag as OnPetChange).isCheck) }
    }
}
