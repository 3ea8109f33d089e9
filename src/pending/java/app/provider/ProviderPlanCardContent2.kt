/*
 * Composable entry point for a plan card. It takes the provider id and name, the plan to show,
 * point breakdown state, dates, guests, stay length, and bookmark and expansion flags. It also
 * takes callbacks for bookmarking, plan detail, vacancy calendar, booking, navigation, the two web
 * views and point info.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promotion.ui.PointBreakdownState
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration

/**
 * modifier has a default but sits before onPointInfoClick, so that last callback can be passed as
 * a trailing lambda or by name.
 */
@Composable
fun ProviderPlanCard(
    providerId: Long,
    providerName: String,
    providerPlan: PlanListToShow,
    pointBreakdownState: PointBreakdownState,
    dates: Pair<String, String>,
    guests: Guests,
    duration: Duration,
    isBookmarked: Boolean,
    isExpanded: Boolean,
    onBookmarkClicked: (Long, Boolean) -> Unit,
    toPlanDetail: () -> Unit,
    toVacancyCalendar: (String, String, String?) -> Unit,
    toBooking: (String, String) -> Unit,
    navigateTo: (String) -> Unit,
    toDefaultWebView: (String) -> Unit,
    toTrackingWebView: (String) -> Unit,
    modifier: Modifier = Modifier,
    onPointInfoClick: (String) -> Unit,
) {
}
