/*
 * Bundles everything the home screen content needs and, when invoked with the scaffold's inner
 * padding, forwards all of it unchanged to HomeContent inside a TravelSurface. The constructor
 * captures navigation callbacks, the view model, the context, two list scroll states and many
 * State holders, and invoke passes them on positionally with innerPadding first. Nothing is
 * computed or read here. The two MutableState fields are the same objects the creator holds, so
 * when HomeContent writes the review sheet open flag or the review submit flag, every other holder
 * of those objects sees the new value.
 */
package app.search.filter

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.profile.models.BranoNex
import app.profile.models.LoginState
import app.remoteconfig.CampaignBannerConfig
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.home.ui.HomeService
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.home.ui.PointUpState
import jp.co.valvilio.travel.andro.home.ui.PostReviewState
import jp.co.valvilio.travel.andro.home.ui.RecentSearchStates
import kotlinx.collections.immutable.ImmutableList
import provider.data.HistoryState
import review.responses.EntryBanner
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.home.ui.HomeContent
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType

/**
 * Scaffold content: a TravelSurface that hosts the home content with the given inner padding.
 */
internal class HomeContentLambda(
    private val navigator: SearchNavigation,
    private val onNavigate: (NavigationState) -> Unit,
    private val homeViewModel: SearchViewModel,
    private val bannerState: State<CampaignBannerConfig?>,
    private val context: Context,
    private val selectedServiceState: State<HomeService>,
    private val accountState: State<LoginState>,
    private val searchType: SearchType?,
    private val guests: Guests,
    private val isEnabled: Boolean,
    private val recentSearchListState: LazyListState,
    private val providerHistoryListState: LazyListState,
    private val searchItemsState: State<List<Any>?>,
    private val dateRangeState: State<Pair<*, *>?>,
    private val roomCountState: State<Int>,
    private val filtersState: State<ImmutableList<Any>?>,
    private val isSearchEnabledState: State<Boolean>,
    private val branoNexState: State<BranoNex?>,
    private val showBranoNexState: State<Boolean>,
    private val searchConditionState: State<Any?>,
    private val dateSelectionState: State<Any?>,
    private val onSearch: () -> Unit,
    private val postReviewState: State<PostReviewState>,
    private val pointUpState: State<PointUpState>,
    private val recentSearchState: State<RecentSearchStates>,
    private val lastSearchState: State<Any?>,
    private val providerHistoryState: State<HistoryState>,
    private val isPostReviewSheetOpen: MutableState<Boolean>,
    private val entryBannerState: State<EntryBanner?>,
    private val reviewSubmitState: MutableState<Boolean>,
) {
    /**
     * searchType, guests and isEnabled are plain values fixed when this object is built, so they
     * change only with a new instance. The State fields are handed over as State objects and not
     * read here, so their updates are observed wherever they are read.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // HomeContent receives its arguments by position, so this call must follow its parameter
        // order exactly. Several neighbours share a type and would compile even if swapped:
        // recentSearchListState and providerHistoryListState are both LazyListState, and
        // searchConditionState, dateSelectionState and lastSearchState are all State<Any?>.
        // Reordering the constructor fields is harmless, but reordering this call is not. The
        // padding is not applied to the surface here; it is handed to HomeContent as its first
        // argument.
        TravelSurface {
            // Only isPostReviewSheetOpen and reviewSubmitState are mutable.
            HomeContent(
                innerPadding,
                navigator,
                onNavigate,
                homeViewModel,
                bannerState,
                context,
                selectedServiceState,
                accountState,
                searchType,
                guests,
                isEnabled,
                recentSearchListState,
                providerHistoryListState,
                searchItemsState,
                dateRangeState,
                roomCountState,
                filtersState,
                isSearchEnabledState,
                branoNexState,
                showBranoNexState,
                searchConditionState,
                dateSelectionState,
                onSearch,
                postReviewState,
                pointUpState,
                recentSearchState,
                lastSearchState,
                providerHistoryState,
                isPostReviewSheetOpen,
                entryBannerState,
                reviewSubmitState
            )
        }
    }
}
