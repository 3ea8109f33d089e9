/*
 * Builds the body of a bottom sheet that explains the points a reservation earns: a header with a
 * close action, then a scrolling column with one card per point item, followed by four bulleted
 * notes, two of which carry tappable links. Everything comes from the parameters; the only state
 * held here is the scroll position, remembered across recompositions. When the total point amount
 * is null, the sheet shows only the header and spacing. Card taps go back through onItemClick with
 * the item's link, while the inline links in the notes are handled by Compose's LinkAnnotation
 * support and do not use that callback.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.promotion.ui.PointUpCard
import app.promotion.ui.PointUpHeader
import app.reservation.data.PointInfo
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.NoSymbol
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointUpStringFormat
import jp.co.valvilio.travel.andro.promotion.data.format
import kotlinx.collections.immutable.ImmutableList

/**
 * Takes the total amount shown in the header and a nullable list of possibly null items. onDismiss
 * is handed to the modal header, and onItemClick receives the link of whichever card was tapped,
 * which may itself be null.
 */
@Composable
fun PointDetailSheetContent(
    pointAmount: Money?,
    pointItems: ImmutableList<PointInfo?>?,
    onItemClick: (url: String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The outer column stays full width with no horizontal padding so the header can span the
    // sheet, while the inner column below adds the side margins.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        TravelModalHeader(
            onDismiss,
            stringResource(R.string.reservation_point_detail_title),
            Modifier.testTag("rsvDetailPointDetailHeader"),
        )
        // Only the content under the header is padded and scrolled, so the header stays fixed at
        // the top while the list moves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2),
        ) {
            // Remembered here so the same state object feeds both verticalScroll and
            // verticalScrollbar, which keeps the scrollbar tied to the real scroll offset.
            val scrollState = rememberScrollState()
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .verticalScrollbar(scrollState),
            ) {
                // Everything below, including the notes that do not depend on the amount, renders
                // only when pointAmount is non-null. With a null amount the sheet is just the
                // header and two spacers.
                if (pointAmount != null) {
                    // The second message has its {PointAmount} placeholder replaced by the total,
                    // formatted without a currency symbol.
                    PointUpHeader(
                        stringResource(R.string.point_up_earned_point_message),
                        stringResource(R.string.point_up_earned_point_message2)
                            .replace("{PointAmount}", pointAmount.format(NoSymbol)),
                    )
                    // An empty list is turned into null, so one check skips the card loop for both
                    // the null and the empty case; the notes below still render.
                    val items = pointItems?.takeIf { !it.isEmpty() }
                    if (items != null) {
                        for (item in items) {
                            val itemName = item?.name
                            // Null entries and entries whose name is null or empty are skipped
                            // entirely, including their spacer, so no blank card or gap appears
                            // for them.
                            if (!itemName.isNullOrEmpty() && item != null) {
                                // Rate suffix is shown only when all rate data is present and the rate is positive
                                val rate = item.pointRate
                                val leaseType = item.ptRateUnit
                                val targetFlag = item.isPtAdd
                                // Even with all three fields present, a rate of 0 or below leaves
                                // rateText null, so the card then shows the bare name.
                                val rateText = if (rate != null && leaseType != null && targetFlag != null) {
                                    val rateValue = rate.toDouble()
                                    if (rateValue > 0.0) {
                                        // The flag passed to the formatter is the negation of
                                        // isPtAdd, and the formatted text goes inside the title's
                                        // parentheses.
                                        PointUpStringFormat.PointRate(rateValue, leaseType, !targetFlag).format()
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                // This spacer sits inside the per-item branch, so it is added
                                // above each shown card and never for skipped entries.
                                VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
                                val name = item.name
                                // The test tag embeds the item name, so each card gets its own tag
                                // as long as names differ; two items with the same name get the
                                // same tag.
                                val itemModifier = Modifier.testTag("rsvDetailPointDetailPointItemArea$name")
                                // The name was already checked non-empty above, so requireNotNull
                                // is expected to pass. With a name of "A" and rateText "B" the
                                // title becomes "A(B)", and with no rateText it is just "A".
                                val title = requireNotNull(name) + (rateText?.let { "($it)" } ?: "")
                                // Missing parts collapse to empty strings rather than "null": an
                                // amount with no unit shows only the number, and with both missing
                                // the value is an empty string.
                                val value = "${item.pointAmount?.format(NoSymbol) ?: ""}${item.ptAmtUnit ?: ""}"
                                // The link is captured in a local so the click lambda passes the
                                // same value given to the card to onItemClick, including null when
                                // the item has none.
                                val url = item.link
                                PointUpCard(
                                    false,
                                    title,
                                    item.grantPointTiming,
                                    value,
                                    null,
                                    null,
                                    item.link,
                                    { onItemClick(url) },
                                    itemModifier,
                                )
                            }
                        }
                    }
                    // From here on the notes are fixed text from string resources, shown once
                    // after all cards whether or not any card was drawn.
                    VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
                    TravelText(
                        stringResource(R.string.point_up_required_reservation_text),
                        Modifier.padding(vertical = TravelTheme.spacing.medium2),
                        TravelTheme.colors.onCanvasPrimary,
                        TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    )
                    // Each note row puts the bullet in a fixed 21 by 22 dp box and aligns it to
                    // the top, so the bullet stays level with the first line when the text wraps.
                    Row(verticalAlignment = Alignment.Top) {
                        TravelText(
                            "\u2022",
                            Modifier.size(21.dp, 22.dp),
                            TravelTheme.colors.onCanvasPrimary,
                            TravelTheme.typography.bodySmall,
                            arrangement = Arrangement.Center,
                        )
                        TravelText(
                            stringResource(R.string.point_up_description_first),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodySmall,
                        )
                    }
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                    Row(verticalAlignment = Alignment.Top) {
                        TravelText(
                            "\u2022",
                            Modifier.size(21.dp, 22.dp),
                            TravelTheme.colors.onCanvasPrimary,
                            TravelTheme.typography.bodySmall,
                            arrangement = Arrangement.Center,
                        )
                        TravelText(
                            stringResource(R.string.point_up_description_second),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodySmall,
                        )
                    }
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                    Row(verticalAlignment = Alignment.Top) {
                        TravelText(
                            "\u2022",
                            Modifier.size(21.dp, 22.dp),
                            TravelTheme.colors.onCanvasPrimary,
                            TravelTheme.typography.bodySmall,
                            arrangement = Arrangement.Center,
                        )
                        // Both link labels are resolved first so they can be substituted into the
                        // template and then searched for again to place their styles and links.
                        val personalPageText = stringResource(R.string.point_up_personal_page_text)
                        val pointClubText = stringResource(R.string.point_up_point_club_info_text)
                        // Placeholders are replaced in order, personal page first and point club
                        // second. The finished title is plain text until the spans below are
                        // applied.
                        val clubTitle = stringResource(R.string.point_up_hyper_rink_personal_page_text)
                            .replace("{HyperLinkPersonalPage}", personalPageText)
                            .replace("{HyperLinkPointClub}", pointClubText)
                        val clubStyle = TravelTheme.typography.bodySmall.copy(color = TravelTheme.colors.onCanvasPrimary)
                        Text(
                            buildAnnotatedString {
                                append(clubTitle)
                                // Each label's range comes from indexOf on the finished title, so
                                // it covers the first occurrence of that label. The same start and
                                // end are used for the style and the link, so the underlined text
                                // is exactly the tappable text.
                                addStyle(
                                    SpanStyle(
                                        color = TravelTheme.colors.primary,
                                        fontWeight = FontWeight.Bold,
                                        textDecoration = TextDecoration.Underline,
                                    ),
                                    clubTitle.indexOf(personalPageText),
                                    clubTitle.indexOf(personalPageText) + personalPageText.length,
                                )
                                // The link annotation has no listener, so a tap is handled by
                                // Compose's URI handling and not by onItemClick.
                                addLink(
                                    LinkAnnotation.Url("https://portal.example/portal/my/prv_page.first?f_tab=1"),
                                    clubTitle.indexOf(personalPageText),
                                    clubTitle.indexOf(personalPageText) + personalPageText.length,
                                )
                                addStyle(
                                    SpanStyle(
                                        color = TravelTheme.colors.primary,
                                        fontWeight = FontWeight.Bold,
                                        textDecoration = TextDecoration.Underline,
                                    ),
                                    clubTitle.indexOf(pointClubText),
                                    clubTitle.indexOf(pointClubText) + pointClubText.length,
                                )
                                addLink(
                                    LinkAnnotation.Url("https://points.example/?page=top"),
                                    clubTitle.indexOf(pointClubText),
                                    clubTitle.indexOf(pointClubText) + pointClubText.length,
                                )
                            },
                            Modifier.testTag("rsvDetailPointDetailPointDescriptionToBookingLinkLabel"),
                            style = clubStyle,
                        )
                    }
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                    Row(verticalAlignment = Alignment.Top) {
                        TravelText(
                            "\u2022",
                            Modifier.size(21.dp, 22.dp),
                            TravelTheme.colors.onCanvasPrimary,
                            TravelTheme.typography.bodySmall,
                            arrangement = Arrangement.Center,
                        )
                        val faqStyle = TravelTheme.typography.bodySmall.copy(color = TravelTheme.colors.onCanvasPrimary)
                        Text(
                            buildAnnotatedString {
                                // The FAQ label and template are resolved inside the builder. The
                                // single {HyperLinkPointFAQ} placeholder is replaced and then
                                // located again to place the span, as in the row above.
                                val faqText = stringResource(R.string.point_up_point_up_faq_text)
                                val faqTitle = stringResource(R.string.point_up_hyper_rink_point_up_faq_text)
                                    .replace("{HyperLinkPointFAQ}", faqText)
                                append(faqTitle)
                                addStyle(
                                    SpanStyle(
                                        color = TravelTheme.colors.primary,
                                        fontWeight = FontWeight.Bold,
                                        textDecoration = TextDecoration.Underline,
                                    ),
                                    faqTitle.indexOf(faqText),
                                    faqTitle.indexOf(faqText) + faqText.length,
                                )
                                // This uses the same range as the style above, so only the
                                // underlined FAQ label is tappable.
                                addLink(
                                    LinkAnnotation.Url("https://faq.example/detail/000004869"),
                                    faqTitle.indexOf(faqText),
                                    faqTitle.indexOf(faqText) + faqText.length,
                                )
                            },
                            Modifier.testTag("rsvDetailPointDetailPointDescriptionToHelpLinkLabel"),
                            style = faqStyle,
                        )
                    }
                    // Bottom space inside the scroll area, so the last note can scroll clear of
                    // the sheet's lower edge.
                    VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                }
            }
        }
        // This spacer is outside both the amount check and the scroll area, so it is always
        // present below the content, even when the amount is null.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
    }
}
