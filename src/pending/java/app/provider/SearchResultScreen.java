/*
 * Draws the search result screen as a TravelScaffold whose top bar, snackbar host, floating button
 * and body are each a separate Function2 object built from the values this class holds. Every
 * value arrives through the constructor and is only copied into those four objects; invoke makes
 * no decisions beyond the skip check. Several values go to more than one slot, among them
 * isMapMode, listState, keywordState and coroutineScope, so the top bar and the body receive the
 * same instances.
 */
package app.provider;

import app.profile.models.BranoNex;
import app.profile.models.LoginState;

import android.content.Context;

import condition.SearchCondition;

import java.time.Duration;

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.search.data.Guests;
import jp.co.valvilio.travel.andro.search.data.SearchType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import provider.data.HometownTaxSetting;
import provider.data.MobileBanner;

public final class SearchResultScreen implements Function2 {

    /**
     * Like searchCondition and the callbacks from onBackClick through onMapClick, this value
     * reaches only the top bar.
     */
    public final SearchType searchType;

    public final SearchCondition searchCondition;

    /**
     * This untyped Pair is given to both the top bar and the body, so both read the same pair.
     */
    public final Pair location;

    public final Function0 onBackClick;

    public final Function0 onSearchClick;

    public final Function0 onSortClick;

    /**
     * Sent to both the top bar and the body.
     */
    public final SortOrderBasis sortOrderBasis;

    /**
     * This is the one flag that all three of the top bar, floating button and body receive; the
     * floating button reads it straight from the field.
     */
    public final boolean isMapMode;

    /**
     * Shared by the top bar and the body.
     */
    public final Guests guests;

    public final Function0 onDateClick;

    public final Function0 onGuestsClick;

    public final Function1 onSearchTypeChange;

    public final Function0 onFilterClick;

    public final Function0 onMapClick;

    /**
     * A single scope instance is handed to both the top bar and the body.
     */
    public final we.E_2 coroutineScope;

    /**
     * The same object goes to the top bar and to the body.
     */
    public final F.S_2 listState;

    /**
     * Shared by the top bar and the body, while onKeywordChange reaches only the body.
     */
    public final androidx.compose.runtime.l0_2 keywordState;

    /**
     * Passed to both the snackbar host and the body, together with context, snackbarVisible and
     * retryLabel.
     */
    public final X.L6_2 snackbarHostState;

    public final Context context;

    /**
     * Read only by the snackbar host, as are snackbarActionLabel and errorMessage; the body never
     * receives these three strings.
     */
    public final String snackbarMessage;

    public final String snackbarActionLabel;

    public final String errorMessage;

    public final String retryLabel;

    public final androidx.compose.runtime.l0_2 snackbarVisible;

    /**
     * Given to the floating button and to the body, along with selectedCount.
     */
    public final RoomMarker roomMarker;

    public final int selectedCount;

    /**
     * Only the floating button receives this callback.
     */
    public final Function1 onFloatingButtonClick;

    /**
     * This field and every field declared after it reach only the body.
     */
    public final LoginState loginState;

    public final boolean isRefreshing;

    public final Duration duration;

    public final boolean showHometownTax;

    public final boolean showMobileBanner;

    public final HometownTaxSetting hometownTaxSetting;

    public final MobileBanner mobileBanner;

    public final BranoNex branoNex;

    public final Function1 onHotelClick;

    public final Function0 onLoginClick;

    public final Function1 onFavoriteClick;

    public final Function2 onBannerClick;

    /**
     * Raw Function types here carry no argument types, and nothing in this class checks what the
     * body passes to them.
     */
    public final Function4 onPlanClick;

    public final Function1 onImageClick;

    public final Function1 onTaxSettingClick;

    public final Function3 onRoomClick;

    public final Function4 onRoomPlanClick;

    public final Function1 onLoadMore;

    public final Function1 onScrollChange;

    public final Function1 onCouponClick;

    public final Function2 onShowPlanSheet;

    /**
     * sheetState, sheetMode and sheetVisible are stored together, and only the body reads them.
     */
    public final X.s5_2 sheetState;

    public final Function0 onDismissSheet;

    public final int sheetMode;

    public final androidx.compose.runtime.l0_2 sheetVisible;

    public final Function1 onKeywordChange;

    public final Function1 onScrollToTop;

    /**
     * Stores every argument as given, with no null or range checks, so a bad value only shows up
     * when a slot uses it.
     */
    public SearchResultScreen(
            SearchType searchType, SearchCondition searchCondition, Pair location, Function0 onBackClick,
            Function0 onSearchClick, Function0 onSortClick, SortOrderBasis sortOrderBasis, boolean isMapMode,
            Guests guests, Function0 onDateClick, Function0 onGuestsClick, Function1 onSearchTypeChange,
            Function0 onFilterClick, Function0 onMapClick, we.E_2 coroutineScope, F.S_2 listState,
            androidx.compose.runtime.l0_2 keywordState, X.L6_2 snackbarHostState, Context context,
            String snackbarMessage, String snackbarActionLabel, String errorMessage, String retryLabel,
            androidx.compose.runtime.l0_2 snackbarVisible, RoomMarker roomMarker, int selectedCount,
            Function1 onFloatingButtonClick, LoginState loginState, boolean isRefreshing, Duration duration,
            boolean showHometownTax, boolean showMobileBanner, HometownTaxSetting hometownTaxSetting,
            MobileBanner mobileBanner, BranoNex branoNex, Function1 onHotelClick, Function0 onLoginClick,
            Function1 onFavoriteClick, Function2 onBannerClick, Function4 onPlanClick, Function1 onImageClick,
            Function1 onTaxSettingClick, Function3 onRoomClick, Function4 onRoomPlanClick, Function1 onLoadMore,
            Function1 onScrollChange, Function1 onCouponClick, Function2 onShowPlanSheet, X.s5_2 sheetState,
            Function0 onDismissSheet, int sheetMode, androidx.compose.runtime.l0_2 sheetVisible,
            Function1 onKeywordChange, Function1 onScrollToTop) {
        this.searchType = searchType;
        this.searchCondition = searchCondition;
        this.location = location;
        this.onBackClick = onBackClick;
        this.onSearchClick = onSearchClick;
        this.onSortClick = onSortClick;
        this.sortOrderBasis = sortOrderBasis;
        this.isMapMode = isMapMode;
        this.guests = guests;
        this.onDateClick = onDateClick;
        this.onGuestsClick = onGuestsClick;
        this.onSearchTypeChange = onSearchTypeChange;
        this.onFilterClick = onFilterClick;
        this.onMapClick = onMapClick;
        this.coroutineScope = coroutineScope;
        this.listState = listState;
        this.keywordState = keywordState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.snackbarMessage = snackbarMessage;
        this.snackbarActionLabel = snackbarActionLabel;
        this.errorMessage = errorMessage;
        this.retryLabel = retryLabel;
        this.snackbarVisible = snackbarVisible;
        this.roomMarker = roomMarker;
        this.selectedCount = selectedCount;
        this.onFloatingButtonClick = onFloatingButtonClick;
        this.loginState = loginState;
        this.isRefreshing = isRefreshing;
        this.duration = duration;
        this.showHometownTax = showHometownTax;
        this.showMobileBanner = showMobileBanner;
        this.hometownTaxSetting = hometownTaxSetting;
        this.mobileBanner = mobileBanner;
        this.branoNex = branoNex;
        this.onHotelClick = onHotelClick;
        this.onLoginClick = onLoginClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onBannerClick = onBannerClick;
        this.onPlanClick = onPlanClick;
        this.onImageClick = onImageClick;
        this.onTaxSettingClick = onTaxSettingClick;
        this.onRoomClick = onRoomClick;
        this.onRoomPlanClick = onRoomPlanClick;
        this.onLoadMore = onLoadMore;
        this.onScrollChange = onScrollChange;
        this.onCouponClick = onCouponClick;
        this.onShowPlanSheet = onShowPlanSheet;
        this.sheetState = sheetState;
        this.onDismissSheet = onDismissSheet;
        this.sheetMode = sheetMode;
        this.sheetVisible = sheetVisible;
        this.onKeywordChange = onKeywordChange;
        this.onScrollToTop = onScrollToTop;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Adapter for untyped callers: changed may be any boxed Number and is truncated by
        // intValue, and the result is always Unit.
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Fields are copied into locals before the top bar is built; since every field is final,
        // the copies match the fields for the whole call.
        Function0 onMapClick = this.onMapClick;
        we.E_2 coroutineScope = this.coroutineScope;
        SearchType searchType = this.searchType;
        SearchCondition searchCondition = this.searchCondition;
        Pair location = this.location;
        Function0 onBackClick = this.onBackClick;
        Function0 onSearchClick = this.onSearchClick;
        Function0 onSortClick = this.onSortClick;
        SortOrderBasis sortOrderBasis = this.sortOrderBasis;
        boolean isMapMode = this.isMapMode;
        Guests guests = this.guests;
        Function0 onDateClick = this.onDateClick;
        Function0 onGuestsClick = this.onGuestsClick;
        Function1 onSearchTypeChange = this.onSearchTypeChange;
        Function0 onFilterClick = this.onFilterClick;
        F.S_2 listState = this.listState;
        androidx.compose.runtime.l0_2 keywordState = this.keywordState;
        // Top bar slot: a new SearchResultTopBar holding the seventeen top-bar values is passed to
        // i0.s_2.rememberComposableLambda with a fixed int, true, the composer and 54.
        i0.b_2 topBar = i0.s_2.rememberComposableLambda(-1647448152, true, new SearchResultTopBar(
                searchType, searchCondition,
                location, onBackClick, onSearchClick, onSortClick, sortOrderBasis,
                isMapMode, guests, onDateClick, onGuestsClick, onSearchTypeChange, onFilterClick, onMapClick,
                coroutineScope, listState, keywordState
        ), composer, 54);
        String snackbarActionLabel = this.snackbarActionLabel;
        String errorMessage = this.errorMessage;
        X.L6_2 snackbarHostState = this.snackbarHostState;
        Context context = this.context;
        String snackbarMessage = this.snackbarMessage;
        String retryLabel = this.retryLabel;
        androidx.compose.runtime.l0_2 snackbarVisible = this.snackbarVisible;
        // The snackbar slot is built the same way; its constructor order differs from the field
        // order, with snackbarVisible third and the four strings last.
        i0.b_2 snackbarHost = i0.s_2.rememberComposableLambda(1074084522, true, new SearchResultSnackbarHost(
                snackbarHostState, context, snackbarVisible,
                snackbarMessage, snackbarActionLabel, errorMessage, retryLabel
        ), composer, 54);
        RoomMarker roomMarker = this.roomMarker;
        // Floating button slot: it receives roomMarker, isMapMode, selectedCount and
        // onFloatingButtonClick in that order, reading the fields directly.
        i0.b_2 floatingActionButton = i0.s_2.rememberComposableLambda(-1860116437, true, new SearchResultFloatingButton(
                roomMarker,
                this.isMapMode,
                this.selectedCount,
                this.onFloatingButtonClick
        ), composer, 54);
        // The scaffold takes topBar third, snackbarHost fifth and floatingActionButton sixth; the
        // body lambda is built inline from the remaining values and comes last, before the
        // composer and three fixed ints.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, topBar, null, snackbarHost, floatingActionButton, 1, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(613850139, true, new SearchResultContent(
                this.roomMarker, this.loginState, this.selectedCount, this.isRefreshing, this.duration,
                this.location, this.guests, this.showHometownTax, this.showMobileBanner, this.hometownTaxSetting,
                this.mobileBanner, this.branoNex, this.onHotelClick, this.onLoginClick, this.onFavoriteClick,
                this.onBannerClick, this.onPlanClick, this.onImageClick, this.onTaxSettingClick, this.onRoomClick,
                this.onRoomPlanClick, this.onLoadMore, this.onScrollChange, this.onCouponClick,
                this.listState, this.onShowPlanSheet, this.isMapMode, this.sortOrderBasis, this.sheetState,
                this.context, this.snackbarHostState, this.onDismissSheet, this.snackbarVisible, this.sheetMode,
                this.retryLabel, this.sheetVisible, this.onKeywordChange, this.keywordState, this.coroutineScope,
                this.onScrollToTop
        ), composer, 54), composer, 221568, 48, 1931);
    }
}
