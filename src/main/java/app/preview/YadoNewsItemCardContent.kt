/*
 * Draws one news entry as a horizontal card: a clickable network image on the left and a text
 * column on the right. The right column shows the title, clipped to two lines, then the date, an
 * optional "new" tag and an optional pin icon. The class only holds the values and callback it was
 * built with, and its ColumnScope extension emits the row. That extension can only be called with
 * both a card instance and a ColumnScope receiver in scope, such as inside a Column. Only the
 * image responds to taps, and it hands back the same newsItem the card was built with.
 */
package app.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.slashSeparatedDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Pin
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import app.ui2.ImageLoader
import app.ui2.SizeValue
import app.ui2.NetworkImage
import app.ui2.VerticalSpacer
import app.ui2.HorizontalSpacer

/**
 * Title, date and both flags are shown as given and are not read from newsItem; imageUrl may be
 * null and goes straight to NetworkImage.
 */
class YadoNewsItemCardContent(
    val imageUrl: String?,
    val onClick: (YadoNewsListItem) -> Unit,
    val newsItem: YadoNewsListItem,
    val title: String,
    val showPinIcon: Boolean,
    val date: LocalDate,
    val showNewTag: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
            // The weights 0.21, 0.02 and 0.77 add up to 1, so they split the full width. For
            // example, at 300dp the image gets 63dp, the gap 6dp and the text column 231dp, and
            // the 1.3333334 aspect ratio then makes the image about 47dp tall.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Image on the left side of the Card
                NetworkImage(
                    imageUrl,
                    ImageLoader.COIL,
                    Modifier
                        .aspectRatio(1.3333334f)
                        .clip(TravelTheme.radius.small)
                        .weight(0.21f)
                        .clickable(onClick = { onClick(newsItem) })
                        .testTag("providerDetailOverviewYadoNewsItemImage"),
                )
                // The gap is a share of the width rather than a fixed dp value, so it grows and
                // shrinks with the card.
                Spacer(modifier = Modifier.weight(0.02f))

                // Text and tag/icon on the right side of the Card
                Column(
                    modifier = Modifier.weight(0.77f).fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Text
                    TravelText(
                        text = title,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // This keeps a small vertical gap between the title and the date row.
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                    Row {
                        // With weight 1f, this row takes whatever width the pin icon leaves, which
                        // keeps the pin at the right edge. When showPinIcon is false, the row
                        // fills the whole width.
                        Row(modifier = Modifier.weight(1f)) {
                            // Date
                            val formatter = slashSeparatedDateWithDayOfWeek
                            // The date is formatted again on every recomposition, using the shared
                            // formatter.
                            val formattedDate = date.format(formatter)
                            TravelText(
                                text = formattedDate,
                                style = TravelTheme.typography.bodySmall,
                            )
                            // The 8dp spacer is emitted even when showNewTag is false, so it then
                            // leaves empty space after the date.
                            HorizontalSpacer(SizeValue(8.dp))
                            // New tag
                            if (showNewTag) {
                                // The tag is outlined in the accent colour on a transparent
                                // background, and its border uses the same accent at 80% alpha.
                                TravelTag(
                                    text = stringResource(R.string.provider_details_overview_yado_news_item_tag_new),
                                    type = TagType.Outline(
                                        TravelTheme.colors.accentPrimary,
                                        backgroundColor = Color.Transparent,
                                        borderColor = TravelTheme.colors.accentPrimary.copy(alpha = 0.8f)
                                    )
                                )
                            }
                        }
                        // Pin icon
                        if (showPinIcon) {
                            Row {
                                // The start padding keeps the icon apart from the date and tag row
                                // beside it.
                                TravelIcon(
                                    IconResource.ImageVector(Icons.Outlined.Pin),
                                    modifier = Modifier.padding(start = TravelTheme.spacing.small3),
                                    size = TravelTheme.iconSize.medium1,
                                )
                            }
                        }
                    }
                }
            }
    }
}
