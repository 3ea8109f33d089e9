/*
 * A UiState holding nullable plans and an optional error; AppInfo derives its content state.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class Loaded4(val data: List<ProviderPlan?>, val error: TravelError?) : UiState {
    override val state: ReviewContentState
        get() = AppInfo.contentStateOf(this)

    /**
     * Prints under the name Loaded.
     */
    override fun toString(): String = "Loaded(data=$data, error=$error)"
}
