/*
 * Renders one provider card with a fixed stay length, date pair and guests, plus empty link and
 * banner data. Every callback is a no-op lambda, so the card lays out fully but reacts to no
 * interaction.
 */
package app.provider

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.MobileBanner
import provider.data.TextLink

import java.time.Duration
import java.time.LocalDate

@Composable
fun ProviderSearchContent(provider: Provider) {
    val pvListingRegion = TextLink()

    ProviderWithPlanInfoCompose(
        provider = provider,
        showReviewScore = true,
        nights = Duration.ofDays(3),
        dates = Pair(LocalDate.of(2025, 11, 11), LocalDate.of(2025, 11, 14)),
        guests = Guests(),
        pvListingRegion = pvListingRegion,
        banner = MobileBanner(),
        tracking = null,
        showInfoDialog = false,
        showSoloGuestList = true,
        {},
        { _, _, _ -> },
        {},
        {},
        {},
        { _, _, _, _ -> },
        { _, _, _, _, _, _, _ -> },
        {},
        0f,
        false,
        modifier = a_2.g(Modifier, IntrinsicSize.Min),
    )
}
