package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

/** What the enroll web view shows (written from its callers): nothing yet, the form's HTML, or the load error. */
sealed interface EnrollUiState

data object EnrollUiStateIdle : EnrollUiState

data class EnrollUiStateLoaded(val data: String) : EnrollUiState

data class EnrollUiStateError(val error: TravelError) : EnrollUiState
