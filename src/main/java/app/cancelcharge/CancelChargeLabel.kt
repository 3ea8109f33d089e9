/*
 * Shows the cancellation charge percentage as one full-width text line inside an animated
 * visibility scope. The percentage is put into a label string, that label is put into a message
 * string, and the result goes to highlightMatch with two span styles: small body text in the
 * primary canvas color for the message, and a bold accent headline for the target.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun AnimatedVisibilityScope.CancelChargeLabel(
    cancelCharge: Int,
) {
        val cancelChargeText = stringResource(R.string.cancel_charge_label).replace(
            "currentCancelCharge" to cancelCharge,
        )

        // The target is the charge followed by a percent sign, so a charge of 30 gives "30%". The
        // resource strings must produce that exact text for the highlight style to have something
        // to match.
        TravelText(
            text = highlightMatch(
                fullText = stringResource(R.string.cancel_charge_message).replace(
                    "cancelChargeText" to cancelChargeText,
                ),
                targetText = "$cancelCharge%",
                fullTextStyle = TravelTheme.typography.bodySmall
                    .copy(color = TravelTheme.colors.onCanvasPrimary).toSpanStyle(),
                targetTextStyle = TravelTheme.typography.headlineMedium
                    .copy(
                        color = TravelTheme.colors.accentPrimary,
                        fontWeight = FontWeight.Bold,
                    ).toSpanStyle(),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = TravelTheme.spacing.medium2,
                    top = TravelTheme.spacing.small2,
                    end = TravelTheme.spacing.medium2,
                )
                .testTag("cancelConfirmCancelPricePercentLabel"),
        )
    }
