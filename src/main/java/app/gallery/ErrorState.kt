/*
 * Gallery state for a failed load, holding the returned TravelError.
 */
package app.gallery

import jp.co.valvilio.travel.andro.common.error.TravelError

internal data class ErrorState(val error: TravelError) : GalleryState {
    override fun toString() = "Error(error=$error)"
}
