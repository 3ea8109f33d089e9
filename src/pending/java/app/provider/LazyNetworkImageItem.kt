/*
 * Lazy-list item that places a medium2 vertical spacer above a 44dp-high network image of the
 * modal's image URL, loaded with Coil and scaled to fit.
 */
package app.provider

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import provider.data.Modal
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

class LazyNetworkImageItem(
    val paddingDp: Float,
    val item: Modal,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        VerticalSpacer(sizeValue = SizeValue(height = TravelTheme.spacing.medium2))
        NetworkImage(
            modifier = Modifier
                .height(44.dp)
                .padding(horizontal = paddingDp.dp),
            imageUrl = item.image.url,
            imageLoader = ImageLoader.COIL,
            contentScale = ContentScale.Fit
        )
    }
}
