package app.postreview

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Error shown to the user in a pop-up.
 */
data class PopUpError(
    val travelError: TravelError?,
    val errorType: UploadResult,
) : UploadStatus
