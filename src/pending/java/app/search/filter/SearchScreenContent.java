package app.search.filter;

import X.L6_2;

import app.rpc.args.SearchNavigation;
import app.ui.dispatch.LambdaDispatcher;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.search.data.Guests;
import jp.co.valvilio.travel.andro.search.data.SearchType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds about thirty states and callbacks captured at construction and passes them to the scaffold
 * slots on every call. All fields are final, and $isLoading is a primitive copy, so a changed
 * loading flag needs a new instance.
 */
public final class SearchScreenContent implements Function2 {
    public final F.S_2 $bottomSheetState$delegate;
    public final androidx.compose.runtime.x1_2 $checkInState;
    public final androidx.compose.runtime.x1_2 $checkOutState;
    public final androidx.compose.runtime.x1_2 $childrenState;
    public final androidx.compose.runtime.x1_2 $expandedState;
    public final androidx.compose.runtime.x1_2 $favoritesState$delegate;
    public final androidx.compose.runtime.x1_2 $filtersState$delegate;
    public final androidx.compose.runtime.x1_2 $flagState;
    public final Context $context;
    public final androidx.compose.runtime.x1_2 $dateState;
    public final F.S_2 $dateRange;
    public final androidx.compose.runtime.x1_2 $dialogState;
    public final androidx.compose.runtime.x1_2 $errorState;
    public final boolean $isLoading;
    public final Function1 $onSearch;
    public final Function0 $onDismiss;
    public final SearchNavigation $viewModel;
    public final L6_2 $navController;
    public final androidx.compose.runtime.x1_2 $nightsState;
    public final androidx.compose.runtime.x1_2 $roomsState;
    public final SearchViewModel $stateHolder;
    public final androidx.compose.runtime.x1_2 $scrollState;
    public final androidx.compose.runtime.x1_2 $selectedState;
    public final androidx.compose.runtime.x1_2 $toastState;
    public final androidx.compose.runtime.x1_2 $sortState;
    public final androidx.compose.runtime.x1_2 $destinationState$delegate;
    public final androidx.compose.runtime.l0_2 $pagerState$delegate;
    public final androidx.compose.runtime.l0_2 $listState$delegate;
    public final Guests $guests;
    public final SearchType $searchType;
    public final androidx.compose.runtime.x1_2 $infantsState;
    public final androidx.compose.runtime.x1_2 $adultsState;

    /**
     * Parameter order differs from field order. searchViewModel is stored as $stateHolder and
     * searchNavigation as $viewModel. Positional calls must follow this signature, not the field
     * names.
     */
    public SearchScreenContent(SearchViewModel searchViewModel, androidx.compose.runtime.x1_2 dateState,
            SearchNavigation searchNavigation, androidx.compose.runtime.x1_2 roomsState,
            androidx.compose.runtime.x1_2 adultsState, L6_2 navController, androidx.compose.runtime.x1_2 childrenState,
            Function1 onSearch, androidx.compose.runtime.x1_2 infantsState, Context context, SearchType searchType,
            Guests guests, boolean isLoading, F.S_2 dateRange, F.S_2 bottomSheetState,
            androidx.compose.runtime.x1_2 destinationState, androidx.compose.runtime.x1_2 checkInState,
            androidx.compose.runtime.x1_2 checkOutState, androidx.compose.runtime.x1_2 nightsState,
            androidx.compose.runtime.x1_2 favoritesState, androidx.compose.runtime.x1_2 filtersState,
            androidx.compose.runtime.x1_2 sortState, androidx.compose.runtime.x1_2 expandedState, Function0 onDismiss,
            androidx.compose.runtime.x1_2 flagState, androidx.compose.runtime.x1_2 dialogState,
            androidx.compose.runtime.x1_2 scrollState, androidx.compose.runtime.x1_2 errorState,
            androidx.compose.runtime.x1_2 toastState, androidx.compose.runtime.l0_2 pagerState,
            androidx.compose.runtime.x1_2 selectedState, androidx.compose.runtime.l0_2 listState) {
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
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            SearchViewModel searchViewModel = this.$stateHolder;
            androidx.compose.runtime.x1_2 state = this.$dateState;
            // The local searchViewModel and $stateHolder are the same object. The dispatcher, the
            // fab content and the body lambda therefore share one holder, and $dateState,
            // $roomsState and $childrenState are shared across slots the same way. Each slot
            // lambda has its own fixed integer key. A new slot should get a fresh key rather than
            // reuse one of these.
            TravelScaffoldKt.TravelScaffold_1ed15RE(null, new LambdaDispatcher(11, searchViewModel, state), i0.s_2.rememberComposableLambda(-1651235188, true, new ShadowSurfaceContent(this.$viewModel, this.$roomsState, this.$adultsState), composer, 54), null, i0.s_2.rememberComposableLambda(-564275638, true, new SnackbarContent2(this.$navController), composer, 54), i0.s_2.rememberComposableLambda(2126687785, true, new RakutenAiFabContent(searchViewModel, this.$childrenState, this.$viewModel), composer, 54), 0, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(-1882153927, true, new HomeContentLambda(this.$viewModel, this.$onSearch, this.$stateHolder, this.$infantsState, this.$context, this.$dateState, this.$roomsState, this.$searchType, this.$guests, this.$isLoading, this.$dateRange, this.$bottomSheetState$delegate, this.$childrenState, this.$destinationState$delegate, this.$checkInState, this.$checkOutState, this.$nightsState, this.$favoritesState$delegate, this.$filtersState$delegate, this.$sortState, this.$expandedState, this.$onDismiss, this.$flagState, this.$dialogState, this.$scrollState, this.$errorState, this.$toastState, this.$pagerState$delegate, this.$selectedState, this.$listState$delegate), composer, 54), composer, 221568, 48, 1993);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
