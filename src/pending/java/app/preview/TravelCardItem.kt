/*
 * Renders a horizontal card inside a column, with a clickable network image on the left 30 percent
 * and a text block on the right 70 percent. The text block holds an optional sale tag, a bold
 * two-line title, a caption and a price line. The price line joins a large bold pricePrefix with
 * the tail of a string resource in which the unit label has been substituted.
 */
package app.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.component.ImageLoaderType
import app.component.NetworkImage
import app.component.SpacerSize
import app.component.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.common.extension.replace
import kotlin.text.substringAfter

@Composable
fun ColumnScope.TravelCardItem(
    imageUrl: String,
    onClick: () -> Unit,
    salePlan: SalePlan?,
    title: String,
    caption: String,
    unitLabel: String,
    pricePrefix: String
) {
    // With IntrinsicSize.Min, fillMaxHeight on the image and fillMaxSize on the text column
    // resolve against the row's minimum intrinsic height. This lets the image stretch to the
    // height the text block needs.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min),
    ) {
        // Only the image is clickable, so taps on the text block never reach onClick.
        NetworkImage(
            imageUrl,
            ImageLoaderType.COIL,
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.3f)
                .clickable(onClick = onClick)
                .testTag("providerDetailYadoNewsRoomOrPlanCardImage"),
        )
        Column(
            modifier = Modifier
                .weight(0.7f)
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                    vertical = TravelTheme.spacing.small3,
                )
                .fillMaxSize(),
        ) {
            // format takes a Context, so one is read from LocalContext. A null salePlan skips both
            // the tag and its spacer, and the text block then starts with the title.
            val salePlanText = salePlan?.format(LocalContext.current)
            if (salePlanText != null) {
                SalePlanTag(
                    text = salePlanText,
                )
                VerticalSpacer(SpacerSize(TravelTheme.spacing.small2))
            }
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                TravelText(
                    text = title,
                    style = TravelTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = TravelTheme.colors.onCanvasPrimary,
                    maxLines = 2,
                )
                // This weighted spacer takes the leftover height inside the column, keeping the
                // caption and price below the title rather than directly under it.
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    TravelText(
                        text = caption,
                        style = TravelTheme.typography.labelSmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The prefix gets a literal tilde inside a 20sp bold span, so a
                        // pricePrefix of "5,000" yields "5,000~" in large type. If the resource
                        // text lacks "{Price}~", substringAfter returns it whole, and the full
                        // text follows the prefix.
                        val text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = fonts,
                                )
                            ) {
                                append(pricePrefix + "~")
                            }
                            // The price is rendered above, so only the text following its placeholder is kept
                            append(
                                stringResource(2131887363)
                                    .replace("Unit" to unitLabel)
                                    .substringAfter("{Price}~")
                            )
                        }
                        // The annotated string keeps its own span, so only the appended tail takes
                        // the labelSmall size while the prefix stays at 20sp bold.
                        TravelText(
                            text = text,
                            style = TravelTheme.typography.labelSmall,
                            color = TravelTheme.colors.onCanvasPrimary,
                        )
                    }
                }
            }
        }
    }
}
