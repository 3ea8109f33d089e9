package app.accommodation.content

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui2.CancelPolicyAction
import booking.steptwo.data.AccommodationContentNavArgs
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import player.PlayerController

/**
 * Wraps the scaffold in TravelTheme so the TravelTheme colors and typography read further down
 * resolve inside it.
 */
@Composable
fun AccommodationContentScreen(
    navArgs: AccommodationContentNavArgs,
    navigator: PlayerController,
    modifier: Modifier = Modifier
) {
    TravelTheme {
        AccommodationScaffoldContent(
            navigator = navigator, modifier = modifier, navArgs = navArgs
        )
    }
}

@Composable
private fun CancelPolicyInformation(
    policies: CancelPolicies, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = D2_2.g(TravelTheme, currentComposer, 0)
    ) {
        TravelText(
            'キ' + "ャンセルポリシー", color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium
        )

        val size = policies.fullPolicies.size
        // With three policies the types run BOTTOM, BOTH, TOP. An empty list draws only the
        // heading.
        policies.fullPolicies.forEachIndexed { index, cancelPolicy ->
            val type = when {
                // This is checked first because a single policy is both first and last. It must
                // get NONE rather than BOTTOM.
                size == 1 -> CancelPolicyAction.NONE
                index == 0 -> CancelPolicyAction.BOTTOM
                index == size - 1 -> CancelPolicyAction.TOP
                else -> CancelPolicyAction.BOTH
            }

            BoxWithConstraints {
                CancelPolicyContent(
                    cancelPolicy, index, type
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewAccommodationContentScreen() {
    TravelTheme {

    }
}
