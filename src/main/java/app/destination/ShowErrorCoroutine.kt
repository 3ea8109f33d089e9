package app.destination

import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first

/**
 * Publishes [error] unless an error is already shown.
 *
 * @param error Error.
 */
internal suspend fun SearchAreaViewModel.showError(error: TravelError) {
    // Keeps the first error; later errors are dropped while errorState holds a non-null value.
    if (errorState.first() == null) {
        errorState.emit(error)
    }
}
