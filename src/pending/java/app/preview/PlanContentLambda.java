/*
 * Stores every argument for ProviderBasicInfoKt.BasicInformationScreenRestart: forty-one values
 * followed by seven int flag words. When invoked with a composer it replays them in one call, with
 * the composer placed between the values and the flags. Nothing is transformed: each field is
 * passed in its declared order, and the callee's result is returned directly. All fields are
 * final, so every invocation repeats the same call with the same captured callbacks, states and
 * flags.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import app.provider.SearchResultMarker;
import app.provider.DetailMarker;
import app.provider.UiMarker;
import app.provider.ScreenListener;
import app.provider.ScreenEvents;
import app.provider.YadoNewsListState;

import java.time.Duration;

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;
import jp.co.valvilio.travel.andro.search.data.Guests;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda that re-invokes the screen composable with the captured arguments and flags
public final class PlanContentLambda implements Function2 {
    public final String query;
    public final provider.data.BasicInfo basicInfo;
    /**
     * Kept as a raw Pair; its element types are not checked here, so the callee decides what it
     * must hold.
     */
    public final Pair roomOccupancy;
    public final Guests guests;
    public final Duration stayDuration;
    public final boolean isDomestic;
    public final RoomPlanTab roomPlanTab;
    /**
     * One of three F.S_2 fields, along with listState and reviewListState. Because they share a
     * type, swapping two of them in the constructor call or in invoke would still compile but hand
     * the wrong one to the screen.
     */
    public final F.S_2 lazyListState;
    public final DetailMarker detailMarker;
    public final SearchResultMarker searchResultMarker;
    public final app.promotion.ui.PointBreakdownState pointBreakdownState;
    public final ScreenEvents screenEvents;
    public final app.profile.models.BranoNex branoNex;
    public final provider.data.HometownTaxBanner hometownTaxBanner;
    /**
     * The only Function3 captured. The many Function1 and Function0 callbacks below share types,
     * so their position is the only thing tying each one to its callee parameter.
     */
    public final Function3 planSelectHandler;
    public final Function1 onRoomSelected;
    public final app.rpc.args.SearchNavigation searchNavigation;
    public final Function1 onFilterChange;
    public final app.provider.AnnouncementState announcementState;
    public final Function1 onGuestsChange;
    public final Function1 onDateChange;
    public final Function1 onPlanDetailClick;
    public final ScreenListener screenListener;
    public final Function0 onBackClick;
    public final Function1 onMapClick;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final YadoNewsListState yadoNewsListState;
    public final Function1 onYadoNewsClick;
    public final Function0 onSubmitReview;
    public final Function1 onProviderClick;
    public final Function1 onReviewClick;
    public final Function1 onNavigate;
    public final Function1 onFilterSelect;
    public final Function0 onClearFilters;
    /**
     * pagerState is the only H.W_2 value; it sits between onClearFilters and listState in both the
     * constructor and the call.
     */
    public final H.W_2 pagerState;
    public final F.S_2 listState;
    public final UiMarker uiMarker;
    /**
     * Forwarded exactly as given; no default is substituted here when it is null.
     */
    public final m0.s_2 modifier;
    public final F.S_2 reviewListState;
    /**
     * Last of the forwarded values; it is passed just before the composer.
     */
    public final Function2 content;
    /**
     * changed1 to changed7 are passed through verbatim as the last seven arguments, with no bit
     * set or normalised. CouponStateLambda, by contrast, alters its flag before forwarding it.
     */
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    public final int changed7;

    /**
     * Only assigns each parameter to the field of the same name, with no null checks and no
     * copies. A mutable object passed in is therefore the same object the next invoke forwards.
     */
    public PlanContentLambda(String query, provider.data.BasicInfo basicInfo, Pair roomOccupancy, Guests guests,
                             Duration stayDuration, boolean isDomestic, RoomPlanTab roomPlanTab,
                             F.S_2 lazyListState, DetailMarker detailMarker, SearchResultMarker searchResultMarker,
                             app.promotion.ui.PointBreakdownState pointBreakdownState, ScreenEvents screenEvents,
                             app.profile.models.BranoNex branoNex, provider.data.HometownTaxBanner hometownTaxBanner,
                             Function3 planSelectHandler, Function1 onRoomSelected,
                             app.rpc.args.SearchNavigation searchNavigation, Function1 onFilterChange,
                             app.provider.AnnouncementState announcementState, Function1 onGuestsChange,
                             Function1 onDateChange, Function1 onPlanDetailClick, ScreenListener screenListener,
                             Function0 onBackClick, Function1 onMapClick, Function0 onRefresh, Function0 onDismiss,
                             YadoNewsListState yadoNewsListState, Function1 onYadoNewsClick, Function0 onSubmitReview,
                             Function1 onProviderClick, Function1 onReviewClick, Function1 onNavigate,
                             Function1 onFilterSelect, Function0 onClearFilters, H.W_2 pagerState,
                             F.S_2 listState, UiMarker uiMarker, m0.s_2 modifier, F.S_2 reviewListState,
                             Function2 content, int changed1, int changed2, int changed3, int changed4, int changed5,
                             int changed6, int changed7) {
        this.query = query;
        this.basicInfo = basicInfo;
        this.roomOccupancy = roomOccupancy;
        this.guests = guests;
        this.stayDuration = stayDuration;
        this.isDomestic = isDomestic;
        this.roomPlanTab = roomPlanTab;
        this.lazyListState = lazyListState;
        this.detailMarker = detailMarker;
        this.searchResultMarker = searchResultMarker;
        this.pointBreakdownState = pointBreakdownState;
        this.screenEvents = screenEvents;
        this.branoNex = branoNex;
        this.hometownTaxBanner = hometownTaxBanner;
        this.planSelectHandler = planSelectHandler;
        this.onRoomSelected = onRoomSelected;
        this.searchNavigation = searchNavigation;
        this.onFilterChange = onFilterChange;
        this.announcementState = announcementState;
        this.onGuestsChange = onGuestsChange;
        this.onDateChange = onDateChange;
        this.onPlanDetailClick = onPlanDetailClick;
        this.screenListener = screenListener;
        this.onBackClick = onBackClick;
        this.onMapClick = onMapClick;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.yadoNewsListState = yadoNewsListState;
        this.onYadoNewsClick = onYadoNewsClick;
        this.onSubmitReview = onSubmitReview;
        this.onProviderClick = onProviderClick;
        this.onReviewClick = onReviewClick;
        this.onNavigate = onNavigate;
        this.onFilterSelect = onFilterSelect;
        this.onClearFilters = onClearFilters;
        this.pagerState = pagerState;
        this.listState = listState;
        this.uiMarker = uiMarker;
        this.modifier = modifier;
        this.reviewListState = reviewListState;
        this.content = content;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.changed6 = changed6;
        this.changed7 = changed7;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast fails with ClassCastException for a non-Composer. The boxed changed value is
        // only null-checked through getClass, which throws NullPointerException on null, and it is
        // never forwarded.
        Composer composerValue = (Composer) composer;
        ((Integer) changed).getClass();

        // roomOccupancy, changed6 and changed7 are read into locals before the call. This gives
        // the same values as reading the fields directly, since they are final.
        Pair roomOccupancyLocal = this.roomOccupancy;
        int flags6 = this.changed6;
        int flags7 = this.changed7;

        // Argument order mirrors field order exactly. Swapping onGuestsChange and onDateChange,
        // both Function1, would compile and silently exchange the two callbacks. The callee's
        // return value is handed back as is, without being replaced by Unit.
        return ProviderBasicInfoKt.BasicInformationScreenRestart(
                this.query,
                this.basicInfo,
                roomOccupancyLocal,
                this.guests,
                this.stayDuration,
                this.isDomestic,
                this.roomPlanTab,
                this.lazyListState,
                this.detailMarker,
                this.searchResultMarker,
                this.pointBreakdownState,
                this.screenEvents,
                this.branoNex,
                this.hometownTaxBanner,
                this.planSelectHandler,
                this.onRoomSelected,
                this.searchNavigation,
                this.onFilterChange,
                this.announcementState,
                this.onGuestsChange,
                this.onDateChange,
                this.onPlanDetailClick,
                this.screenListener,
                this.onBackClick,
                this.onMapClick,
                this.onRefresh,
                this.onDismiss,
                this.yadoNewsListState,
                this.onYadoNewsClick,
                this.onSubmitReview,
                this.onProviderClick,
                this.onReviewClick,
                this.onNavigate,
                this.onFilterSelect,
                this.onClearFilters,
                this.pagerState,
                this.listState,
                this.uiMarker,
                this.modifier,
                this.reviewListState,
                this.content,
                composerValue,
                this.changed1,
                this.changed2,
                this.changed3,
                this.changed4,
                this.changed5,
                flags6,
                flags7
        );
    }
}
