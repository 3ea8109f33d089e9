/*
 * Compose UI for an accommodation-content screen. The public entry point wraps everything in
 * TravelTheme and passes the navigator and navigation arguments to a scaffold. The scaffold's
 * header closes the screen by navigating up, and its body is built from the same arguments. A
 * separate section lists cancel policies under a label and gives each one a CancelPolicyAction
 * picked from its place in the list.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui2.CancelPolicyAction
import booking.steptwo.data.AccommodationContentNavArgs
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies

@Composable
fun AccommodationContentScreen(
    navArgs: AccommodationContentNavArgs,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier
) {
    TravelTheme {
        AccommodationScaffoldContent(
            navigator = navigator, modifier = modifier, navArgs = navArgs
        )
    }
}

@Composable
internal fun CancelPolicyInformation(
    policies: CancelPolicies, modifier: Modifier = Modifier
) {
    // Items are spaced by the theme's small2 spacing; with no policies, only the label is shown.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
    ) {
        TravelText(
            'キ' + "ャンセルポリシー", color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium
        )

        // Worked cases for the choice below: a single policy gets NONE; with three, index 0 gets
        // BOTTOM, index 1 gets BOTH and index 2 gets TOP. The size check comes first, so a lone
        // item never takes BOTTOM.
        val size = policies.fullPolicies.size
        policies.fullPolicies.forEachIndexed { index, cancelPolicy ->
            val type = when {
                size == 1 -> CancelPolicyAction.NONE
                index == 0 -> CancelPolicyAction.BOTTOM
                index == size - 1 -> CancelPolicyAction.TOP
                else -> CancelPolicyAction.BOTH
            }

            BoxWithConstraints {
                // The content is built from the policy, its index and its action, and the result
                // is then called with the box's constraints scope.
                CancelPolicyContent(
                    cancelPolicy, index, type
                )(this)
            }
        }
    }
}

/**
 * The screen's scaffold (source form of AccommodationScaffoldContent and AccommodationHeaderContent):
 * a header titled 宿泊内容 whose Close icon goes back, over the content list.
 */
@Composable
private fun AccommodationScaffoldContent(
    navigator: DestinationsNavigator,
    modifier: Modifier,
    navArgs: AccommodationContentNavArgs,
) {
    // The body content is built from the modifier and navigation arguments, then applied to the
    // padding the scaffold supplies so it sits below the header.
    TravelScaffold(
        topBar = {
            TravelNavigatorHeader(
                "宿泊内容", TravelTheme.colors.onCanvasPrimary, HeaderNavigationIcon.Close(), { navigator.navigateUp() },
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
        },
    ) { padding -> MemberBenefitSheetContent(modifier, navArgs)(padding) }
}

@Preview
@Composable
fun PreviewAccommodationContentScreen() {
    TravelTheme {

    }
}
