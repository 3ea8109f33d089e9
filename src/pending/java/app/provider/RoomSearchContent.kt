/*
 * Renders providerWithPlanInfoCompose for a given provider using fixed sample inputs: a
 * three-night stay, default guests, a fixed check-in and check-out pair, an empty banner and link,
 * and no currency. The expanded, selected and exclusive flags are all set, and every callback is a
 * no-op, so taps change nothing.
 */
package app.provider

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import provider.data.MobileBanner
import provider.data.TextLink
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate

@Composable
fun RoomSearchContent(provider: Provider) {
	// Three days matches the span between the check-in and check-out dates below.
	val duration = Duration.ofDays(3)
	val guests = Guests()
	val checkinCheckoutDate = LocalDate.of(2025, 11, 11) to LocalDate.of(2025, 11, 14)
	// Each no-op lambda must keep the arity its parameter expects, such as seven ignored arguments
	// for onOpenPromotionDetail.
	providerWithPlanInfoCompose(
		provider = provider,
		isExpanded = true,
		nights = duration,
		checkinCheckoutDate = checkinCheckoutDate,
		guests = guests,
		hotelImageSettings = MobileBanner(),
		privacyPolicyUrl = TextLink(),
		currency = null,
		isProviderSelected = true,
		isExclusiveChecked = true,
		onHeaderWithPlanInfoClick = {},
		onBottomCardClick = { _, _, _ -> },
		onSmokingPreferenceImageClick = {},
		onViewAllRoomImage = {},
		onRoomHighlightsImageClick = {},
		onBenefitsToggleableInfoCardClick = { _, _, _, _ -> },
		onOpenPromotionDetail = { _, _, _, _, _, _, _ -> },
		onCouponBottomSheetClick = {},
		horizontalPadding = 0.dp,
		allowTextSelection = false,
		modifier = with(Modifier) {
			// An IntrinsicSize.Min height sizes the content to the smallest height its children
			// can report.
			this.height(IntrinsicSize.Min)
		},
	)
}
