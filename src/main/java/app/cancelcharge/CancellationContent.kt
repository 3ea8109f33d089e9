/*
 * Renders a cancellation-policy block in one of two variants chosen by useAlternateText, each
 * fixing a title string, two illustrations, a description string and an optional FAQ link. The
 * variant values are resolved first, then laid out top to bottom in one Column: bold title, a
 * shared detail line, both illustrations, a policy heading, the variant description and, only when
 * a link exists, a ghost button. Tapping that button hands the link to onLinkClick, and nothing
 * here opens it.
 */
package app.cancelcharge

import jp.co.valvilio.travel.andro.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * As an extension on AnimatedVisibilityScope it can only be called inside an animated-visibility
 * content block. True gives the free-cancellation variant with no link, and false gives the
 * cancellation-charge variant with an FAQ link.
 */
@Composable
internal fun AnimatedVisibilityScope.CancellationContent(
    useAlternateText: Boolean,
    onLinkClick: (String) -> Unit,
) {
    // These vals have no initializers and are assigned exactly once in each branch below. Kotlin's
    // definite-assignment check fails compilation if a branch skips or repeats one, so any new
    // variant value must be set in both branches.
    val titleStrRid: Int
    val primaryIconRid: Painter
    val secondaryIconRid: Painter
    val faqLink: String?

    val descStrRid = if (useAlternateText) {
        titleStrRid = R.string.res_checkin_cancel_free_cancellation
        primaryIconRid = painterResource(id = R.drawable.checkin_cancel_dot_all)
        secondaryIconRid = painterResource(id = R.drawable.checkin_cancel_comma_all)
        // A null link suppresses the button at the end of the Column.
        faqLink = null
        R.string.res_checkin_cancel_charge_sub
                } else {
        titleStrRid = R.string.res_checkin_cancel_no_cancel_charge
        primaryIconRid = painterResource(id = R.drawable.checkin_cancel_oon_high)
        secondaryIconRid = painterResource(id = R.drawable.checkin_cancel_oon_shadow)
        faqLink = "https://faq.travel.example/detail/000004826"
        R.string.res_checkin_cancel_cancel_charge_detail
                }

    // Modifier order matters here. The top padding comes before background, so the gap above stays
    // uncolored, while the horizontal padding comes after it and insets the content within the
    // colored area.
    Column(
        modifier = Modifier
            .padding(
                top = TravelTheme.spacing.medium3
            )
            .background(
                color = TravelTheme.colors.background,
                shape = RectangleShape
            )
            .padding(horizontal = TravelTheme.spacing.medium2),
    ) {
        TravelText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(titleStrRid),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        TravelText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = TravelTheme.spacing.medium2
                ),
            text = stringResource(R.string.res_checkin_cancel_confirm_detail2),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )
        // Both illustrations fill the column width with FillWidth and keep their aspect ratio, so
        // their height follows the available width.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = TravelTheme.spacing.medium3
                ),
            painter = primaryIconRid,
            contentDescription = "",
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = TravelTheme.spacing.large1
                ),
            painter = secondaryIconRid,
            contentDescription = "",
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        TravelText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = TravelTheme.spacing.large1,
                ),
            text = stringResource(R.string.res_checkin_cancel_follow_cancelation_policy),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
        TravelText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = TravelTheme.spacing.small3
                ),
            text = stringResource(descStrRid),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
        // let runs only for the non-null variant, so with useAlternateText true neither the button
        // nor its test tag exists. The lambda captures link rather than faqLink, passing the
        // non-null value to onLinkClick.
        faqLink?.let { link ->
            TravelGhostButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        top = TravelTheme.spacing.small3
                    )
                    .testTag("cancelConfirmPaymentMethodCancellationFeeLink"),
                onClick = { onLinkClick(link) },
                size = ButtonSize.Default,
                textString = stringResource(R.string.res_checkin_cancel_cancellation_policy),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            )
        }
    }
}
