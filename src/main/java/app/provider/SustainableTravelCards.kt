/*
 * Renders a sustainability badge inside a flat themed card whose background depends on how many
 * badges are shown, with a light/dark preview.
 */
package app.provider

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge

/**
 * Previews a single badge, which exercises the canvas background branch.
 */
@PreviewLightDark
@Composable
fun PreviewSustainableTravelCard() {
    TravelTheme {
        SustainableTravelCard(
            1,
            SustainabilityBadge.TWO_STARS
        )
    }
}

@Composable
internal fun SustainableTravelCard(
    @Suppress("LocalVariableName") n_badges: Int,
    sustainabilityBadge: SustainabilityBadge,
    modifier: Modifier = Modifier
) {

    // The background is canvas only when n_badges is exactly 1 and primaryContainer for any other
    // count; the card has no shadow.
    TravelCard(
        {
            // The value returned for the badge is invoked with the card's content receiver, so the
            // badge draws inside the card's scope.
            SustainabilityBadgeContent(
                badge = sustainabilityBadge
            )(this)
        },
        modifier = modifier,
        color = if (n_badges == 1) TravelTheme.colors.canvas else TravelTheme.colors.primaryContainer,
        shape = TravelTheme.radius.medium,
        shadow = TravelTheme.shadow.none,
        contentPadding = with(TravelTheme.spacing) {
            // One medium2 spacing value pads all four sides equally.
            PaddingValues(
                medium2
            )
        }
    )
}
