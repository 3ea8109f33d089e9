package jp.co.valvilio.travel.andro.design.foundation.component

import android.os.Parcelable
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed interface TravelProgressiveImageState : Parcelable {
    /**
     * State of image when loading start
     */
    @Parcelize
    data object Initial : TravelProgressiveImageState

    /**
     * State of image when loading process
     *
     * @param [currentProgress] current loading progress at this state
     */
    @Parcelize
    data class Loading(val currentProgress: Long) : TravelProgressiveImageState

    /**
     * State of image error
     *
     * @param [icon] icon to display when image failed
     * @param [errorMessage] error message to display when image failed
     */
    @Parcelize
    data class Error(
        val icon: @RawValue IconResource,
        val errorMessage: MessageConstructable? = null,
        val canRetry: Boolean = false
    ) : TravelProgressiveImageState

    /**
     * Finish loading image either failed or success
     */
    @Parcelize
    data object Finished : TravelProgressiveImageState

    /**
     * The image load error occurred
     */
    @Parcelize
    data object ImageLoadError : TravelProgressiveImageState
}
