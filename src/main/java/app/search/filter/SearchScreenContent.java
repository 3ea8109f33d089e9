package app.search.filter;

import app.rpc.args.SearchNavigation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.search.data.Guests;
import jp.co.valvilio.travel.andro.search.data.SearchType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds about thirty states and callbacks captured at construction and passes them to the scaffold
 * slots on every call. All fields are final, and $isEnabled is a primitive copy, so a changed
 * enabled flag needs a new instance.
 */
public final class SearchScreenContent implements Function2 {
    public final LazyListState $providerHistoryListState;
    public final State $roomCountState;
    public final State $filtersState;
    public final State $conciergeTextState;
    public final State $dateSelectionState;
    public final State $branoNexState;
    public final State $showBranoNexState;
    public final State $postReviewState;
    public final Context $context;
    public final State $selectedServiceState;
    public final LazyListState $recentSearchListState;
    public final State $pointUpState;
    public final State $lastSearchState;
    public final boolean $isEnabled;
    public final Function1 $onNavigate;
    public final Function0 $onSearch;
    public final SearchNavigation $searchNavigation;
    public final SnackbarHostState $snackbarHostState;
    public final State $isSearchEnabledState;
    public final State $loginState;
    public final SearchViewModel $searchViewModel;
    public final State $recentSearchState;
    public final State $entryBannerState;
    public final State $providerHistoryState;
    public final State $searchConditionState;
    public final State $dateRangeState;
    public final MutableState $isPostReviewSheetOpen;
    public final MutableState $reviewSubmitState;
    public final Guests $guests;
    public final SearchType $searchType;
    public final State $bannerState;
    public final State $badgeState;

    /**
     * Parameter order differs from field order. Positional calls must follow this signature, not the
     * field order.
     */
    public SearchScreenContent(SearchViewModel searchViewModel, State selectedServiceState,
            SearchNavigation searchNavigation, State loginState,
            State badgeState, SnackbarHostState snackbarHostState, State conciergeTextState,
            Function1 onNavigate, State bannerState, Context context, SearchType searchType,
            Guests guests, boolean isEnabled, LazyListState recentSearchListState, LazyListState providerHistoryListState,
            State dateRangeState, State roomCountState,
            State filtersState, State isSearchEnabledState,
            State branoNexState, State showBranoNexState,
            State searchConditionState, State dateSelectionState, Function0 onSearch,
            State postReviewState, State pointUpState,
            State recentSearchState, State lastSearchState,
            State providerHistoryState, MutableState isPostReviewSheetOpen,
            State entryBannerState, MutableState reviewSubmitState) {
        this.$searchViewModel = searchViewModel;
        this.$selectedServiceState = selectedServiceState;
        this.$searchNavigation = searchNavigation;
        this.$loginState = loginState;
        this.$badgeState = badgeState;
        this.$snackbarHostState = snackbarHostState;
        this.$conciergeTextState = conciergeTextState;
        this.$onNavigate = onNavigate;
        this.$bannerState = bannerState;
        this.$context = context;
        this.$searchType = searchType;
        this.$guests = guests;
        this.$isEnabled = isEnabled;
        this.$recentSearchListState = recentSearchListState;
        this.$providerHistoryListState = providerHistoryListState;
        this.$dateRangeState = dateRangeState;
        this.$roomCountState = roomCountState;
        this.$filtersState = filtersState;
        this.$isSearchEnabledState = isSearchEnabledState;
        this.$branoNexState = branoNexState;
        this.$showBranoNexState = showBranoNexState;
        this.$searchConditionState = searchConditionState;
        this.$dateSelectionState = dateSelectionState;
        this.$onSearch = onSearch;
        this.$postReviewState = postReviewState;
        this.$pointUpState = pointUpState;
        this.$recentSearchState = recentSearchState;
        this.$lastSearchState = lastSearchState;
        this.$providerHistoryState = providerHistoryState;
        this.$isPostReviewSheetOpen = isPostReviewSheetOpen;
        this.$entryBannerState = entryBannerState;
        this.$reviewSubmitState = reviewSubmitState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // This reverses the early-return check: it draws unless (i & 0xb) == 2 and getSkipping() is true.
        // getSkipping() is not even called when the mask differs from 2, for example when i = 3.
        if ((i & 0xb) != 2 || !composer.getSkipping()) {
            SearchViewModel searchViewModel = this.$searchViewModel;
            State state = this.$selectedServiceState;
            // The local searchViewModel and $searchViewModel are the same object. The dispatcher, the
            // fab content and the body lambda therefore share one holder, and $selectedServiceState,
            // $loginState and $conciergeTextState are shared across slots the same way. Each slot
            // lambda has its own fixed integer key. A new slot should get a fresh key rather than
            // reuse one of these.
            TravelScaffoldKt.TravelScaffold_1ed15RE(null, new HomePageVisit(searchViewModel, state), (Function2) ComposableLambdaKt.rememberComposableLambda(-1651235188, true, new HomeTopBarBinder(this.$searchNavigation, this.$loginState, this.$badgeState), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-564275638, true, new SnackbarContent2(this.$snackbarHostState), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(2126687785, true, new AiFabContent(searchViewModel, this.$conciergeTextState, this.$searchNavigation), composer, 54), 0, 0L, 0L, null, false, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1882153927, true, asContent(new HomeContentLambda(this.$searchNavigation, this.$onNavigate, this.$searchViewModel, this.$bannerState, this.$context, this.$selectedServiceState, this.$loginState, this.$searchType, this.$guests, this.$isEnabled, this.$recentSearchListState, this.$providerHistoryListState, this.$conciergeTextState, this.$dateRangeState, this.$roomCountState, this.$filtersState, this.$isSearchEnabledState, this.$branoNexState, this.$showBranoNexState, this.$searchConditionState, this.$dateSelectionState, this.$onSearch, this.$postReviewState, this.$pointUpState, this.$recentSearchState, this.$lastSearchState, this.$providerHistoryState, this.$isPostReviewSheetOpen, this.$entryBannerState, this.$reviewSubmitState)), composer, 54), composer, 221568, 3072, 8137);
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * The body's compiled composable invoke as the lambda Compose calls (HomeContentLambda is a class with a composable
     * invoke). The bits after the padding's (0x70) are the composable lambda's own "same" bits, which HomeContentLambda
     * reads as its receiver's: cleared, a new HomeContentLambda (a new place or guests) is drawn, not skipped.
     */
    static Function3 asContent(HomeContentLambda content) {
        return (padding, composer, changed) -> {
            content.invoke((androidx.compose.foundation.layout.PaddingValues) padding, (Composer) composer, ((Number) changed).intValue() & ~0x70);
            return Unit.INSTANCE;
        };
    }
}
