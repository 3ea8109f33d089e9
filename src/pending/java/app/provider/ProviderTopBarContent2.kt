package app.provider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.layout.ListScrollState
import app.network.headers.FeatureFlags
import app.profile.models.UserInfo
import app.sheet.SheetManager
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import kotlinx.coroutines.CoroutineScope
import provider.data.ProviderDetailTab

/**
 * Top bar for Provider Detail screen.
 */
class ProviderTopBarContent2(
    val actionsVisible: Boolean,
    val viewModel: ProviderDetailViewModel,
    val scrollState: ListScrollState,
    val pageDataState: State<Page>,
    val introModelsState: State<String>,
    val recommendReviewsState: State<List<RecommendReview4?>>,
    val selectedTabState: State<ProviderDetailTab>,
    val pendingSelectedTabState: State<ProviderDetailOverViewSubTabBar>,
    val isScrollingState: State<Boolean>,
    val userInfoState: State<UserInfo?>,
    val detailsVisible: Boolean,
    val shareJob: CoroutineHandle,
    val planId: Long,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val sheetManager: SheetManager,
) {
    @Composable
    operator fun invoke() {
        // These state values are read during composition, so a change to any of them recomposes
        // this bar.
        val pageStateVal = this.pageDataState.value
        // Announcements show only for loaded data with a non-empty announcement list, a non-empty
        // speciality or a news count other than zero; error and idle states hide them.
        val isContentAvailable = when (pageStateVal) {
            is ErrorState -> false
            is LoadedState -> pageStateVal.data.announcementList
                ?.takeIf { it.isNotEmpty() } != null ||
                pageStateVal.data.hotelSpeciality
                    ?.takeIf { it.isNotEmpty() } != null ||
                pageStateVal.data.hotelNewsCount != 0
            IdleState -> false
        }
        val introModelsVal = this.introModelsState.value
        val recommendReviewsVal = g2_2.c0(this.recommendReviewsState.value)
        val selectedTabVal = this.selectedTabState.value
        val pendingSelectedTabVal = this.pendingSelectedTabState.value
        val isScrollingVal = this.isScrollingState.value

        val modifierChained = Modifier
            .shadow(TravelTheme.shadow.bottomShadow)
            .testTag("providerDetailTopBar")

        val userInfoVal = this.userInfoState.value
        val shouldShowBackTop = FeatureFlags.isMember(userInfoVal)

        // The share icon needs a member user, and then shows unless the actions are visible while
        // the view model is in the new room-plan flow.
        val isSheetDiff = shouldShowBackTop && (!actionsVisible || !viewModel.isNewRoomPlanFlow)

        // The same handler class is built with modes 0 and 1; mode 0 fills the specialty slot and
        // mode 1 the AI news slot.
        val tabSelectedLambda = ProviderEventHandler2(viewModel, 0)
        val unknownTabSelLambda = ProviderEventHandler2(viewModel, 1)
        val actionsDeferred = FilterResetAction(viewModel, detailsVisible, shareJob, 1)

        // Each slot receives exactly the value named beside it, for example the title takes the
        // intro text and the report icon takes the scroll state.
        ProviderDetailTopBar(
            title = introModelsVal,
            enableLargeHead = recommendReviewsVal,
            showAnnouncements = isContentAvailable,
            showTabs = selectedTabVal,
            showHotelSpecialty = tabSelectedLambda,
            showHotelNews = pendingSelectedTabVal,
            showAiHotelNews = unknownTabSelLambda,
            showSampleDescription = actionsDeferred,
            showReportLauncher = YadoNewsActionLambda(planId, coroutineScope, viewModel, context, sheetManager),
            showBookmarks = isScrollingVal,
            showHotelDetails = HotelTopTrackingHandler(viewModel, detailsVisible, planId),
            showShareIcon = isSheetDiff,
            showReportIcon = scrollState,
            modifier = modifierChained,
        )
    }
}
