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
    private val onSearchTypeChanged: (NavigationState) -> Unit,
    private val homeViewModel: SearchViewModel,
    private val airportState: State<CampaignBannerConfig?>,
    private val context: Context,
    private val keywordState: State<HomeService>,
    private val selectedDateState: State<LoginState>,
    private val searchType: SearchType?,
    private val guests: Guests,
    private val isLoading: Boolean,
    private val startDatePicker: LazyListState,
    private val endDatePicker: LazyListState,
    private val pendingState: State<List<Any>?>,
    private val reservationIdState: State<Pair<*, *>?>,
    private val roomCountState: State<Int>,
    private val adultCountState: State<ImmutableList<Any>?>,
    private val childCountState: State<Boolean>,
    private val infantCountState: State<BranoNex?>,
    private val stationState: State<Boolean>,
    private val onsenState: State<Any?>,
    private val keywordTextState: State<Any?>,
    private val onSearchClick: () -> Unit,
    private val errorState: State<PostReviewState>,
    private val loadingFlagState: State<PointUpState>,
    private val dateRangeState: State<RecentSearchStates>,
    private val guestCountState: State<Any?>,
    private val roomState: State<HistoryState>,
    private val scrollState: MutableState<Boolean>,
    private val visibleState: State<EntryBanner?>,
    private val focusState: MutableState<Boolean>,
) {
    /**
     * searchType, guests and isLoading are plain values fixed when this object is built, so they
     * change only with a new instance. The State fields are handed over as State objects and not
     * read here, so their updates are observed wherever they are read.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding is not applied to the surface itself; it is only forwarded to HomeContent.
        TravelSurface {
            // Several names change here: errorState becomes error, loadingFlagState becomes
            // isLoadingTop, scrollState becomes scrollOffsetState, visibleState becomes
            // hasScrolledEnough and focusState becomes isSearchBarFocused. Only the scroll and
            // focus states are mutable.
            HomeContent(
                innerPadding,
                navigator,
                onSearchTypeChanged,
                homeViewModel,
                airportState,
                context,
                keywordState,
                selectedDateState,
                searchType,
                guests,
                isLoading,
                startDatePicker,
                endDatePicker,
                pendingState,
                reservationIdState,
                roomCountState,
                adultCountState,
                childCountState,
                infantCountState,
                stationState,
                onsenState,
                keywordTextState,
                onSearchClick,
                errorState,
                loadingFlagState,
                dateRangeState,
                guestCountState,
                roomState,
                scrollState,
                visibleState,
                focusState
            )
        }
    }
}
