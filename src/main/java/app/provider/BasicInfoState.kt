package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import provider.data.BasicInfo

/**
 * Load state of the accommodation's basic information, which the overview and map tabs draw
 * (written from the screen's content, which tells Loading, Loaded and Error apart).
 */
sealed interface BasicInfoState {
    data object Loading : BasicInfoState

    data class Loaded(val basicInfo: BasicInfo) : BasicInfoState

    data class Error(val error: TravelError) : BasicInfoState
}
