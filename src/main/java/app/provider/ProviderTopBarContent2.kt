/*
 * Builds the provider detail top bar from many Compose State holders, reading each one's value
 * once per recomposition. Because these reads happen inside the composable, a change in any of
 * those states recomposes the bar. The values are passed to ProviderDetailTopBar along with a
 * derived sticky flag, a showShare flag and a set of handler objects. The handlers are rebuilt on
 * each recomposition from the view model, navigator, hotel id, coroutine scope, context and
 * snackbar host state.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.network.headers.FeatureFlags
import app.network.headers.isMember
import app.profile.models.UserInfo
import app.rpc.args.ProviderDetailResultArgs
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import provider.data.ProviderDetailTab

/**
 * Top bar for Provider Detail screen.
 */
class ProviderTopBarContent2(
    val actionsVisible: Boolean,
    val viewModel: ProviderDetailViewModel,
    val scrollState: LazyListState,
    val pageDataState: State<ProviderIntroductionState>,
    val providerNameState: State<String>,
    val overviewSubTabsState: State<List<ProviderDetailOverViewSubTabBar>>,
    val selectedTabState: State<ProviderDetailTab>,
    val selectedOverViewSubTabState: State<ProviderDetailOverViewSubTabBar>,
    val bookmarkedState: State<Boolean>,
    val userInfoState: State<UserInfo?>,
    val hasSearchCondition: Boolean,
    val resultNavigator: ResultBackNavigator<ProviderDetailResultArgs>,
    val hotelId: Long,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        // The state is copied into a local so the when below can smart-cast it to the loaded state
        // and read its data.
        val pageStateVal = this.pageDataState.value
        // The overview's sub-tab bar shows only for a loaded introduction with experiences, themes
        // or a news count other than zero; error and idle states hide it.
        val isContentAvailable = when (pageStateVal) {
            is ErrorState -> false
            is IntroductionLoadedState -> pageStateVal.data.accommodationExperienceList
                ?.takeIf { it.isNotEmpty() } != null ||
                pageStateVal.data.themeList
                    ?.takeIf { it.isNotEmpty() } != null ||
                pageStateVal.data.yadoNewsCount != 0
            // The when has no else branch, so it must cover every introduction state. For example,
            // a loaded page with null experiences, an empty theme list and a news count of 3 gives
            // true, and the same page with a count of 0 gives false.
            IntroductionIdleState -> false
        }
        val providerNameVal = this.providerNameState.value
        val overviewSubTabsVal = this.overviewSubTabsState.value.toImmutableList()
        val selectedTabVal = this.selectedTabState.value
        val selectedOverViewSubTabVal = this.selectedOverViewSubTabState.value
        val bookmarkedVal = this.bookmarkedState.value

        // The bar gets the theme's bottom shadow and a test tag that UI tests can use to find it.
        val modifierChained = Modifier
            .shadow(TravelTheme.shadow.bottomShadow)
            .testTag("providerDetailTopBar")

        val userInfoVal = this.userInfoState.value
        // The user info may be null, and isSignedIn is used only for showShare below. For example,
        // when actionsVisible and isNewRoomPlanFlow are both true, showShare is false even for a
        // signed-in user. If either of them is false, showShare follows isSignedIn.
        val isSignedIn = FeatureFlags.isMember(userInfoVal)

        // The bookmark toggle needs a signed-in user, and then shows unless the detail was opened
        // dated while the view model is in the new room-plan flow.
        val showShare = isSignedIn && (!actionsVisible || !viewModel.isNewRoomPlanFlow)

        // The same handler class is built with modes 0 and 1; mode 0 selects the tab and mode 1
        // the overview's sub-tab.
        val selectTabAction = ProviderEventHandler2(viewModel, 0)
        val selectOverViewSubTabAction = ProviderEventHandler2(viewModel, 1)
        // Going back is handled by FilterResetAction, which gets the view model, result navigator,
        // search-condition flag and a fixed true.
        val navigateUpAction = FilterResetAction(viewModel, resultNavigator, hasSearchCondition, true)

        // sticky comes from the content check above, and the share and bookmark clicks are new
        // handler objects bound to this hotel id and view model.
        ProviderDetailTopBar(
            providerName = providerNameVal,
            providerDetailOverViewSubTabList = overviewSubTabsVal,
            sticky = isContentAvailable,
            selectedTab = selectedTabVal,
            selectTab = selectTabAction,
            selectedOverViewSubTab = selectedOverViewSubTabVal,
            onSelectedOverViewSubTab = selectOverViewSubTabAction,
            navigateUp = navigateUpAction,
            shareClick = YadoNewsActionLambda(hotelId, coroutineScope, viewModel, context, snackbarHostState),
            bookmarked = bookmarkedVal,
            bookmarkClick = HotelTopTrackingHandler(viewModel, hasSearchCondition, hotelId),
            showShare = showShare,
            overviewSubTabBarScrollState = scrollState,
            modifier = modifierChained,
        )
    }
}
