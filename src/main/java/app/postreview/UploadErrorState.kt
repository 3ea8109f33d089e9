package app.postreview

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Sealed, so every action type is known here.
 */
sealed interface UploadAction {
    /** The form is still being fetched. */
    data object Idle : UploadAction
}

data class UploadErrorState(val error: TravelError) : UploadAction {
    /**
     * Prints as Error(...) instead of the class name.
     */
    override fun toString(): String = "Error(error=$error)"
}
