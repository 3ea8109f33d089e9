/*
 * Loads category contents and two campaign lists each time a refresh is requested, and exposes
 * each as a StateFlow that starts at Loading and ends in a finished state holding data or an
 * error. refreshEvent feeds one replayed trigger that all three loads follow, and a new refresh
 * cancels any load still running. The first failure is also stored in errorEvent, and later
 * failures leave it alone until it is cleared. A separate trigger fed by updateState produces
 * pairs of previous and current screen states.
 */
package app.campaign2

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign3.CampaignApiHolder
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.result.ApiResults
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import reservation.coupon.CacheRequest
import reservation.coupon.Campaign
import reservation.coupon.Category
import reservation.coupon.Content

/**
 * Each constructor parameter is used only through its campaignApiClient, and getCampaignsUseCase
 * serves both campaign lists.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CampaignViewModel @Inject constructor(
    private val getCampaignsUseCase: CampaignApiHolder,
    private val getCategoryContentsUseCase: CampaignApiHolder,
    private val getSvgUseCase: CampaignApiHolder
) : ViewModel() {
    /**
     * Replaying the last screen state means the eager scan below receives it even if it subscribes
     * after the emit.
     */
    private val stateTrigger = MutableSharedFlow<CampaignScreenState>(replay = 1)
    /**
     * Replaying one Unit means a refresh sent before a flow below subscribes still starts its
     * load. Nothing loads until refreshEvent is first called.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * This stays Loading until the first refresh. Each refresh goes back to Loading, and
     * flatMapLatest cancels the earlier load, including any icon downloads it has not finished.
     */
    val screenState: StateFlow<CategoryContentStates> =
        refreshTrigger.flatMapLatest {
            flow<CategoryContentStates> {
                emit(CategoryContentStates.Loading)
                when (val result = getCategoryContentsUseCase.campaignApiClient.getCategoryContents(
                    "https://travel.example/share/top/ssi/Category_contents.json"
                )) {
                    is ApiResults.Failure -> {
                        // Only the first error is kept. A failure from any of the three loads does
                        // not overwrite an error that is already set.
                        if (errorEvent.value == null) {
                            errorEvent.value = result.error // error
                        }
                        // On failure the categories are an empty list rather than null, and the
                        // error is carried alongside them.
                        emit(FinishedState(emptyList(), result.error))
                    }

                    is ApiResults.Success -> {
                        val data = result.value
                        // Categories keep their order. Within each category, contents that are not
                        // app-supported are dropped before they are converted.
                        val categories = data.categories.map { category ->
                            Category(
                                categoryName = category.categoryName,
                                categoryContents = category.categoryContents.filter { it.isAppSupported }
                                    .map { content ->
                                        Content(
                                            icon = if (Patterns.WEB_URL.matcher(content.icon)
                                                    .matches()
                                            ) {
                                                // Icons are fetched one after another inside the
                                                // map, so success is emitted only after every icon
                                                // has been tried. A failed fetch, or an icon string
                                                // that is not a web URL, gives a null icon instead
                                                // of failing the whole load.
                                                when (val svgResult = getSvgUseCase.campaignApiClient.getSvg(content.icon)) {
                                                    is ApiResults.Success -> svgResult.value
                                                    is ApiResults.Failure -> null
                                                }
                                            } else null,
                                            title = content.title,
                                            redirectUrl = content.redirectUrl,
                                            targetPlatforms = content.targetPlatforms,
                                        )
                                    })
                        }
                        // A successful load always carries a null error.
                        emit(
                            FinishedState(
                                data = categories,
                                error = null
                            )
                        )
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CategoryContentStates.Loading
        )

    /**
     * scan pairs each new state with the one before it. For example, updateState(A) gives
     * (InitialCurrentState, A), and a later updateState(B) gives (A, B).
     */
    val campaignsState: StateFlow<Pair<CampaignScreenState, CampaignScreenState>> = stateTrigger
        .scan(
            (InitialPreviousState as CampaignScreenState) to (InitialCurrentState as CampaignScreenState)
        ) { (_, current), state ->
            current to state
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            (InitialPreviousState as CampaignScreenState) to (InitialCurrentState as CampaignScreenState)
        )

    val campaignListState: StateFlow<CampaignStates> =
        refreshTrigger.flatMapLatest {
            flow<CampaignStates> {
                emit(CampaignStates.Loading)
                // The second unit, loaded as svgState loads the first (the decompiled flow kept only
                // its first emit, which left unit B loading for good).
                when (val result = getCampaignsUseCase.campaignApiClient.getCampaigns(CacheRequest.CAMPAIGNS_B)) {
                    is ApiResults.Success -> emit(Finished(result.value.campaign.filter { it.isAppSupported }, null))
                    is ApiResults.Failure -> {
                        // This follows the same first-error-wins rule as the other loads.
                        if (errorEvent.value == null) {
                            errorEvent.value = result.error
                        }
                        // As with the category contents, failure yields an empty list together
                        // with the error.
                        emit(Finished(emptyList(), result.error))
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CampaignStates.Loading
        )

    /**
     * Loads the CAMPAIGNS request and keeps only the app-supported campaigns. Its failure handling
     * matches the other two loads.
     */
    val svgState: StateFlow<CampaignStates> =
        refreshTrigger.flatMapLatest {
            flow<CampaignStates> {
                emit(CampaignStates.Loading)
                // ここでgetCampaignsUseCaseを使う
                when (val result = getCampaignsUseCase.campaignApiClient.getCampaigns(CacheRequest.CAMPAIGNS)) {
                    is ApiResults.Success -> {
                        val data = result.value
                        emit(Finished(campaign = data.campaign.filter { it.isAppSupported },
                            error = null))
                    }

                    is ApiResults.Failure -> {
                        if (errorEvent.value == null) {
                            errorEvent.value = result.error // error
                        }
                        emit(Finished(campaign = emptyList(), error = result.error))
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CampaignStates.Loading
        )


    /**
     * Holds the first error from any load. It stays set until something resets it to null, after
     * which the next failure is recorded.
     */
    val errorEvent = MutableStateFlow<TravelError?>(null)

    /**
     * 画面の状態を更新する
     *
     * @param state 反映する状態
     */
    fun updateState(state: CampaignScreenState) {
        // Emitting inside a launched coroutine lets callers that cannot suspend push a new state.
        viewModelScope.launch {
            stateTrigger.emit(state)
        }
    }

    /**
     * Restarts all three loads together. Calling this while they are running cancels the loads in
     * progress and starts them again.
     */
    fun refreshEvent() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }


}
