/*
 * Renders one fixed-width card in a horizontal list of travel guide articles. It takes the article
 * at the given index, shows its image above a two-line title, and reports taps through the
 * supplied callback with both the article and its index.
 */
package app.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.TravelGuideArticleUIData

/**
 * The caller passes the whole list plus a position rather than a single item, so index must lie
 * within items or the lookup below throws.
 */
@Composable
fun CardListItem(
    items: List<TravelGuideArticleUIData>,
    itemContent: (TravelGuideArticleUIData, Int) -> Unit,
    scope: LazyItemScope,
    index: Int,
) {
    val item = items[index]
    Row {
        TravelCard(
            modifier = Modifier.width(200.dp),
            shape = TravelTheme.radius.medium,
            shadow = TravelTheme.shadow.medium, padding = PaddingValues(0.dp),
            content = {
                Column(
                    modifier = Modifier.clickable {
                        // Tapping anywhere on the card body invokes the callback with the item and
                        // index captured at composition.
                        itemContent(item, index)
                    }
                ) {
                    NetworkImage(
                        src = item.imageUrl,
                        imageLoader = ImageLoader.COIL,
                        modifier = Modifier
                            .height(112.dp)
                            .fillMaxWidth()
                            .clickable {
                                // The image has its own click handler, which consumes taps on the
                                // image before the column's handler does, but it calls the same
                                // callback, so the result is the same either way.
                                itemContent(item, index)
                            }
                    )
                    // Setting both minLines and maxLines to 2 makes every card reserve exactly two
                    // title lines: short titles leave a blank second line and longer ones end in
                    // an ellipsis.
                    TravelText(
                        text = item.title,
                        modifier = Modifier.padding(
                            horizontal = TravelTheme.spacing.medium1, vertical = TravelTheme.spacing.small3
                        ),
                        color = TravelTheme.colors.onCanvasPrimary,
                        textStyle = TravelTheme.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2,
                    )
                }
            }
        )
    }
}
