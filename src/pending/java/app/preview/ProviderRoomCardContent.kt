/*
 * Bundles every argument needed by ProviderBasicInfoRoomCard into private constructor fields and
 * exposes a composable invoke that forwards them. A room card can therefore be configured in one
 * place and drawn later just by calling the instance inside a composition. The fields are fixed at
 * construction, so showing a different room, bookmark state or ribbon offset takes a new instance.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import provider.data.BasicInfo
import app.promotion.ui.PointBreakdownState
import app.points.PointBreakdownType
import app.provider.RoomResult
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate

/**
 * Calls [ProviderBasicInfoRoomCard] again with the arguments it was first given.
 */
class ProviderRoomCardContent(
    private val basicInfo: BasicInfo,
    private val pointBreakdownState: PointBreakdownState,
    private val providerRoom: RoomResult,
    private val guests: Guests,
    private val duration: Duration,
    private val dates: Pair<LocalDate, LocalDate?>,
    private val isBookmarked: Boolean,
    private val ribbonTopOffset: Dp,
    private val ribbonTopSpacing: (Float) -> Unit,
    private val onBookmarkClicked: (Long, Boolean) -> Unit,
    private val onPointInfoClick: (PointBreakdownType) -> Unit,
    private val navigateTo: (String) -> Unit,
    private val toVacancyCalendar: (String, LocalDate, LocalDate?) -> Unit,
    private val toDefaultWebView: (String) -> Unit,
    private val toTrackingWebView: (String) -> Unit,
    private val toBooking: (String) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ProviderBasicInfoRoomCard(
            basicInfo = basicInfo,
            pointBreakdownState = pointBreakdownState,
            providerRoom = providerRoom,
            guests = guests,
            duration = duration,
            dates = dates,
            isBookmarked = isBookmarked,
            ribbonTopOffset = ribbonTopOffset,
            ribbonTopSpacing = ribbonTopSpacing,
            onBookmarkClicked = onBookmarkClicked,
            onPointInfoClick = onPointInfoClick,
            navigateTo = navigateTo,
            toVacancyCalendar = toVacancyCalendar,
            toDefaultWebView = toDefaultWebView,
            toTrackingWebView = toTrackingWebView,
            toBooking = toBooking,
            modifier = modifier,
        )
    }
}
