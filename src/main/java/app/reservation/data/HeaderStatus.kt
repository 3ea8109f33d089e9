package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status of a my-page API response header (ReservationDpDetailInfo "Status", a cancel result's header): success, a
 * warning (read as an error), an error of the API itself, or an error reported by the provider behind it.
 */
@Serializable
enum class HeaderStatus {
    @SerialName("SUCCESS") Success,
    @SerialName("WARNING") Warning,
    @SerialName("ERROR") Error,
    @SerialName("API_PROVIDER_ERROR") ApiProviderError,
}
