/*
 * Lays out a card row with an image on the left, the card details beside it, and an optional close
 * button over the top-right corner. The image comes from imageUrl when that is non-empty, else
 * from a bundled no-image drawable. Its width is imageSize, or, when that is null, the value in
 * widthState. The details write their measured height into widthState, so after each layout pass
 * the image width follows the details.
 */
package app.review.compose

import D.I_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.ui2.ImageComposables
import app.ui2.ImageLoader
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate

internal class TravelCardContent(
    private val card: CardData,
    private val imageUrl: String?,
    private val imageSize: Dp?,
    private val sizeSource: Density,
    private val title: String,
    private val checkIn: LocalDate,
    private val checkOut: LocalDate,
    private val widthState: MutableIntState,
    private val onClick: (Any?) -> Unit,
) : @Composable I_2.() -> Unit {
    @Composable
    override fun invoke(scope: I_2) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null imageSize converts the stored pixel count to dp with sizeSource's
                // density; for example, 300 px at density 2.0 gives 150.dp. Before the first
                // measurement, the width is whatever widthState already holds.
                val width = imageSize ?: with(sizeSource) { widthState.intValue.toDp() }
                // Both the network image and the placeholder use this modifier, so they take the
                // same size.
                val imageModifier =  Modifier.width(width).height(card.getPaddingStart())
                if (!imageUrl.isNullOrEmpty()) {
                    ImageComposables.NetworkImage(
                        url = imageUrl,
                        imageLoader = ImageLoader.COIL,
                        modifier = imageModifier,
                        errorContent = { NetworkImageFailureContent(card) }
                    )
                } else {
                    Image(
                        painter = IconResource.DrawableResource(R.drawable.no_image).toPainter(),
                        contentDescription = null,
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop
                    )
                }
                // Stores the measured size of the details into the shared state.
                val onDetailsSizeChanged = remember(widthState) {
                    { size: IntSize -> widthState.intValue = size.height }
                }
                // The details report their size through onDetailsSizeChanged, which keeps only the
                // height. Because that lambda is remembered per widthState, the onSizeChanged
                // modifier gets the same lambda on each recomposition.
                showReviewProviderCardContent(
                    card = card,
                    title = title,
                    checkInDate = checkIn,
                    checkOutDate = checkOut,
                    modifier = Modifier.onSizeChanged(onDetailsSizeChanged),
                    onClick = onClick
                )
            }
            // The close button appears only when getAction returns a non-null callback, which
            // becomes its onClick. Aligning it TopEnd in the box overlays it on the row instead of
            // placing it in the row's flow.
            card.getAction()?.let {
                TravelIconButton(
                    iconRes = IconResource.ImageVector(Icons.Outlined.Close),
                    onClick = it,
                    modifier = Modifier.align(Alignment.TopEnd),
                    size = TravelTheme.iconSize.small3,
                    type = IconButtonType.Ghost
                )
            }
        }
    }

}
