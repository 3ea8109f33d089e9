/*
 * Wraps one accommodation offer in a bordered card: the plan card draws ProviderPlanSection, and
 * the room card draws ProviderRoomItem. Each card keeps its own expanded flag in rememberSaveable,
 * so that flag survives recomposition and saved-state restore. Each card derives hasDate from the
 * check-in date alone. The cards add only the surface, its horizontal padding, large radius and 1
 * dp outline. Every data value and navigation callback passes straight through to the inner
 * section.
 */
package app.preview

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.extension.replace
import navargs.BookingStepNavArgs
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import app.profile.models.BranoNex
import provider.data.BasicInfo
import provider.data.HometownTaxBanner
import provider.data.ProviderTopPlan
import app.rpc.args.SearchNavigation
import app.news.ChipFilterState
import app.promotion.ui.PointBreakdownState
import app.provider.AnnouncementState
import app.provider.ComposableSectionData
import app.provider.DetailMarker
import app.provider.ErrorState
import app.provider.LoadedState
import app.provider.LoadedThemeState
import app.provider.NotAvailableState
import app.provider.NotAvailableStateObject
import app.provider.OverlayTag
import app.provider.ScreenEvents
import app.provider.ScreenListener
import app.provider.SearchResultMarker
import app.provider.ShowLoadingView
import app.provider.ThemeErrorState
import app.provider.ThemeYadoNewsPage
import app.provider.TopPlanToShow
import app.provider.TopPlanToShowObject
import app.provider.TopRoomToShow
import app.provider.UiMarker
import app.provider.YadoNewsListState
import app.provider.YadoNewsLoaded
import app.provider.YadoNewsLoadingState
import app.provider.toSearchString
import app.navigation.compose.NavRoute
import app.webview.TravelWebViewForHtmlPages
import app.webview.rememberWebViewStateWithHTMLData

/**
 * onBookmarkClicked here reports only the new saved flag, whereas the room card also passes a
 * position.
 */
@Composable
fun ProviderBasicInfoPlanCard(
    basicInfo: BasicInfo,
    providerPlan: TopPlanToShow,
    pointBreakdownState: PointBreakdownState,
    guests: Guests,
    duration: Duration,
    dates: Pair<LocalDate?, LocalDate?>,
    isLoggedIn: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    navigateTo: (NavRoute) -> Unit,
    toVacancyCalendar: (String, Int, Int) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
    modifier: Modifier = Modifier
) {
    // The State object itself is passed down, so the inner section both reads and toggles it. It
    // starts collapsed and, being a Boolean in rememberSaveable, is restored after the activity is
    // recreated.
    val expandedState = rememberSaveable { mutableStateOf(false) }
    // Only the first date decides. For example, (null, checkout) gives false and (checkin, null)
    // gives true.
    val hasDate = dates.first != null
    // The caller's modifier comes first, so its size and padding apply outside the card's own
    // fillMaxSize and horizontal padding.
    TravelSurface(
        modifier = modifier.then(
            Modifier
                .fillMaxSize()
                .padding(horizontal = TravelTheme.spacing.medium2)
        ),
        shape = TravelTheme.radius.large,
        border = BorderStroke(
            width = 1.dp,
            color = TravelTheme.colors.outline,
        )
    ) {
        // The section gets both the hasDate flag and the whole dates pair; it also gets the card's
        // expandedState rather than creating its own.
        ProviderPlanSection(
            basicInfo = basicInfo,
            providerPlan = providerPlan,
            pointBreakdownState = pointBreakdownState,
            guests = guests,
            duration = duration,
            isLoggedIn = isLoggedIn,
            onBookmarkClicked = onBookmarkClicked,
            hasDate = hasDate,
            expandedState = expandedState,
            navigateTo = navigateTo,
            onPointInfoClick = onPointInfoClick,
            toDefaultWebView = toDefaultWebView,
            toTrackingWebView = toTrackingWebView,
            toVacancyCalendar = toVacancyCalendar,
            dates = dates,
            toBooking = toBooking
        )
    }
}

/**
 * This is the room variant. It also takes the image size and a ribbonTopSpacing callback through
 * which ProviderRoomItem reports a Dp. Its bookmark callback carries a position as well as the
 * saved flag.
 */
@Composable
fun ProviderBasicInfoRoomCard(
    basicInfo: BasicInfo,
    pointBreakdownState: PointBreakdownState,
    providerRoom: TopRoomToShow,
    guests: Guests,
    duration: Duration,
    dates: Pair<LocalDate?, LocalDate?>,
    isLoggedIn: Boolean,
    roomImgSize: Dp,
    ribbonTopSpacing: (Dp) -> Unit,
    onBookmarkClicked: (Int, Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    navigateTo: (NavRoute) -> Unit,
    toVacancyCalendar: (String, Int, Int) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each room card holds its own flag, so expanding one room never expands another.
    val expandedState = rememberSaveable { mutableStateOf(false) }
    // The rule is the same as on the plan card: a missing first date means no dates, whatever the
    // second holds.
    val hasDate = dates.first != null
    TravelSurface(
        modifier = modifier.then(
            Modifier
                .fillMaxSize()
                .padding(horizontal = TravelTheme.spacing.medium2)
        ),
        shape = TravelTheme.radius.large,
        border = BorderStroke(
            width = 1.dp,
            color = TravelTheme.colors.outline,
        )
    ) {
        // The onBookmarkClicked lambda below forwards position and saved unchanged, with the same
        // effect as passing the caller's callback directly.
        ProviderRoomItem(
            roomData = providerRoom,
            expandedState = expandedState,
            guests = guests,
            duration = duration,
            hasDate = hasDate,
            navigateTo = navigateTo,
            basicInfo = basicInfo,
            imgSize = roomImgSize,
            pointBreakdownState = pointBreakdownState,
            isLoggedIn = isLoggedIn,
            onPointInfoClick = onPointInfoClick,
            toTrackingWebView = toTrackingWebView,
            toDefaultWebView = toDefaultWebView,
            ribbonTopSpacing = ribbonTopSpacing,
            onBookmarkClicked = { position , saved ->
                onBookmarkClicked(position, saved)
            },
            toVacancyCalendar = toVacancyCalendar,
            dates = dates,
            toBooking = toBooking
        )
    }
}

