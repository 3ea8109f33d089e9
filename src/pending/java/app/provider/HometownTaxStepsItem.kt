/*
 * Draws a list item of steps from the tax info: a centred title image, then one rounded card per
 * step. Each card holds an icon, a bold title, a description whose parts can be inline links, and
 * an optional note. Chevron icons sit between consecutive cards, and medium3 spacers pad the top
 * and bottom of the column. The caller supplies only the horizontal padding; colours, radii and
 * sizes come from TravelTheme. It is declared on LazyItemScope so it can be called inside a lazy
 * list item.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.HorizontalSpacer
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal

@Composable
internal fun LazyItemScope.HometownTaxStepsItem(
    horizontalPadding: Dp,
    taxInfo: Modal
) {
    // Background comes before padding in the chain, so the accent colour also fills the horizontal
    // padding area.
    Column(
        modifier = Modifier
            .background(TravelTheme.colors.accentSecondaryContainer)
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
    ) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        // The title image is fixed at 198 dp wide and centred; ContentScale.Fit scales it to fit
        // that box without cropping.
        NetworkImage(
            taxInfo.steps.titleImg,
            modifier = Modifier
                .width(198.dp)
                .align(Alignment.CenterHorizontally),
            imageLoader = ImageLoader.COIL,
            contentScale = ContentScale.Fit
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        // Each step becomes a full-width card whose rounded background lies outside its padding,
        // so the content is inset. index is used only to decide whether a chevron follows the
        // card.
        taxInfo.steps.stepList.forEachIndexed { index, taxSteps ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvasLow, TravelTheme.radius.medium)
                    .padding(horizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The step icon is a square whose side is the large3 spacing value.
                NetworkImage(
                    taxSteps.stepImg,
                    modifier = Modifier.size(TravelTheme.spacing.large3),
                    imageLoader = (ImageLoader.COIL),
                    contentScale = ContentScale.Fit
                )
                HorizontalSpacer(SizeValue(TravelTheme.spacing.medium2))
                Column {
                    TravelText(
                        text = taxSteps.title,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                    // The description parts are shown as one text; parts with a URL become underlined links.
                    taxSteps.description.joinToString(separator = "") { it.content }.let { fullText ->
                        val annotatedText = buildAnnotatedString {
                            append(fullText)
                            // offset is where the current part starts in fullText. It grows for
                            // every part, link or not, so later link ranges stay aligned with the
                            // joined text.
                            var offset = 0
                            taxSteps.description.forEach { annotation ->
                                val start = offset
                                offset += annotation.content.length
                                // A part flagged as a link but with a null or empty URL stays
                                // plain text; its length has already been added to offset.
                                if (annotation.isLink && !annotation.url.isNullOrEmpty()) {
                                    // fullText is the join of every part, so start is the total
                                    // length of the parts before this one and end is
                                    // exclusive. For example, "See " + "here" gives start 4 and
                                    // end 8.
                                    val end = start + annotation.content.length
                                    addLink(
                                        LinkAnnotation.Url(
                                            annotation.url,
                                            TextLinkStyles(
                                                SpanStyle(
                                                    fontWeight = FontWeight.Bold,
                                                    textDecoration = TextDecoration.Underline
                                                )
                                            )
                                        ),
                                        start,
                                        end
                                    )
                                }
                            }
                        }
                        // Text receives the annotated string, so the link ranges are tappable and
                        // open their URLs; the test tag identifies this label in UI tests.
                        Text(
                            text = annotatedText,
                            style = TravelTheme.typography.bodySmall.copy(color = TravelTheme.colors.onCanvasPrimary),
                            modifier = Modifier
                                .testTag("providerDetailHometownTaxLandingBottomSheetStepsLinkLabel")
                        )
                    }

                    // The note and its spacer are skipped together, so an empty note leaves no
                    // gap.
                    if (taxSteps.note.isNotEmpty()) {
                        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                        TravelText(
                            text = taxSteps.note,
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.labelMedium
                        )

                    }
                }

            }
            // Chevrons go only between cards. With three steps, indices 0 and 1 get one and index
            // 2 does not.
            if (index + 1 < taxInfo.steps.stepList.size) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                TravelIcon(
                    resource = IconResource.ImageVector(Icons.Outlined.ChevronDown),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    size = TravelTheme.iconSize.large1,
                )
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            }
        }
        // This bottom spacer matches the medium3 spacer above the title image.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
    }
}
