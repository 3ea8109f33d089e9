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
 * slots on every call. All fields are final, and $isLoading is a primitive copy, so a changed
 * loading flag needs a new instance.
 */
public final class SearchScreenContent implements Function2 {
    public final LazyListState $bottomSheetState$delegate;
    public final State $checkInState;
    public final State $checkOutState;
    public final State $childrenState;
    public final State $expandedState;
    public final State $favoritesState$delegate;
    public final State $filtersState$delegate;
    public final State $flagState;
    public final Context $context;
    public final State $dateState;
    public final LazyListState $dateRange;
    public final State $dialogState;
    public final State $errorState;
    public final boolean $isLoading;
    public final Function1 $onSearch;
    public final Function0 $onDismiss;
    public final SearchNavigation $viewModel;
    public final SnackbarHostState $navController;
    public final State $nightsState;
    public final State $roomsState;
    public final SearchViewModel $stateHolder;
    public final State $scrollState;
    public final State $selectedState;
    public final State $toastState;
    public final State $sortState;
    public final State $destinationState$delegate;
    public final MutableState $pagerState$delegate;
    public final MutableState $listState$delegate;
    public final Guests $guests;
    public final SearchType $searchType;
    public final State $infantsState;
    public final State $adultsState;

    /**
     * Parameter order differs from field order. searchViewModel is stored as $stateHolder and
     * searchNavigation as $viewModel. Positional calls must follow this signature, not the field
     * names.
     */
    public SearchScreenContent(SearchViewModel searchViewModel, State dateState,
            SearchNavigation searchNavigation, State roomsState,
            State adultsState, SnackbarHostState navController, State childrenState,
            Function1 onSearch, State infantsState, Context context, SearchType searchType,
            Guests guests, boolean isLoading, LazyListState dateRange, LazyListState bottomSheetState,
            State destinationState, State checkInState,
            State checkOutState, State nightsState,
            State favoritesState, State filtersState,
            State sortState, State expandedState, Function0 onDismiss,
            State flagState, State dialogState,
            State scrollState, State errorState,
            State toastState, MutableState pagerState,
            State selectedState, MutableState listState) {
        this.$stateHolder = searchViewModel;
        this.$dateState = dateState;
        this.$viewModel = searchNavigation;
        this.$roomsState = roomsState;
        this.$adultsState = adultsState;
        this.$navController = navController;
        this.$childrenState = childrenState;
        this.$onSearch = onSearch;
        this.$infantsState = infantsState;
        this.$context = context;
        this.$searchType = searchType;
        this.$guests = guests;
        this.$isLoading = isLoading;
        this.$dateRange = dateRange;
        this.$bottomSheetState$delegate = bottomSheetState;
        this.$destinationState$delegate = destinationState;
        this.$checkInState = checkInState;
        this.$checkOutState = checkOutState;
        this.$nightsState = nightsState;
        this.$favoritesState$delegate = favoritesState;
        this.$filtersState$delegate = filtersState;
        this.$sortState = sortState;
        this.$expandedState = expandedState;
        this.$onDismiss = onDismiss;
        this.$flagState = flagState;
        this.$dialogState = dialogState;
        this.$scrollState = scrollState;
        this.$errorState = errorState;
        this.$toastState = toastState;
        this.$pagerState$delegate = pagerState;
        this.$selectedState = selectedState;
        this.$listState$delegate = listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // This reverses the early-return check: it draws unless (i & 0xb) == 2 and F() is true.
        // F() is not even called when the mask differs from 2, for example when i = 3.
        if ((i & 0xb) != 2 || !composer.getSkipping()) {
            SearchViewModel searchViewModel = this.$stateHolder;
            State state = this.$dateState;
            // The local searchViewModel and $stateHolder are the same object. The dispatcher, the
            // fab content and the body lambda therefore share one holder, and $dateState,
            // $roomsState and $childrenState are shared across slots the same way. Each slot
            // lambda has its own fixed integer key. A new slot should get a fresh key rather than
            // reuse one of these.
            TravelScaffoldKt.TravelScaffold_1ed15RE(null, new HomePageVisit(searchViewModel, state), (Function2) ComposableLambdaKt.rememberComposableLambda(-1651235188, true, new HomeTopBarBinder(this.$viewModel, this.$roomsState, this.$adultsState), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-564275638, true, new SnackbarContent2(this.$navController), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(2126687785, true, new AiFabContent(searchViewModel, this.$childrenState, this.$viewModel), composer, 54), 0, 0L, 0L, null, false, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1882153927, true, asContent(new HomeContentLambda(this.$viewModel, this.$onSearch, this.$stateHolder, this.$infantsState, this.$context, this.$dateState, this.$roomsState, this.$searchType, this.$guests, this.$isLoading, this.$dateRange, this.$bottomSheetState$delegate, this.$childrenState, this.$destinationState$delegate, this.$checkInState, this.$checkOutState, this.$nightsState, this.$favoritesState$delegate, this.$filtersState$delegate, this.$sortState, this.$expandedState, this.$onDismiss, this.$flagState, this.$dialogState, this.$scrollState, this.$errorState, this.$toastState, this.$pagerState$delegate, this.$selectedState, this.$listState$delegate)), composer, 54), composer, 221568, 3072, 8137);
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
