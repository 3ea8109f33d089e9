/*
 * Lazy list item that shows one network image loaded with Coil from image.caution.text, framed by
 * theme spacers and closed with a section divider.
 */
package app.provider

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal

internal class ProviderImageItem(
    private val padding: Float,
    private val image: Modal,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        VerticalSpacer(TravelTheme.spacing.medium2)
        // The image has a fixed 198.dp height, and padding is a plain Float read as dp on each
        // side, e.g. 16f gives 16.dp left and right.
        NetworkImage(
            model = image.caution.text,
            loader = ImageLoader.COIL,
            modifier =
                Modifier
                    .height(198.dp)
                    .padding(horizontal = padding.dp),
            contentScale = J0.j.b,
        )
        VerticalSpacer(TravelTheme.spacing.medium3)
        SectionDivider()
    }
}
