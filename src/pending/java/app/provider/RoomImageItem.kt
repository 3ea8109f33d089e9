/*
 * Lazy list item for a room's images. It draws a small2 spacer, then the small image URL and then
 * the large image URL from the Modal, each loaded through Coil with the same content scale. The
 * second image is positioned through the captured CardScope's align call.
 */
package app.provider

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lambdas.CardScope
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal
import J0.j
import m0.c_2

class RoomImageItem(
    val horizontalPadding: Float,
    val roomImages: Modal,
    val boxScope: CardScope
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        p1: Composer?,
        p2: Int
    ) {

                VerticalSpacer(SizeValue.Desired(TravelTheme.spacing.small2))
                // The small image's modifier takes the fixed value 44f together with the
                // horizontalPadding captured at construction.
                NetworkImage(
                    url = roomImages.images.smallImageUrl,
                    ImageLoader.COIL,
                    modifier = Modifier.g(44f).n(horizontalPadding),
                    contentScale = j.b
                )
                // Unlike the first image, this one is placed by boxScope.align, using a modifier
                // with the fixed value 236f.
                NetworkImage(
                    url = roomImages.images.largeImageUrl,
                    ImageLoader.COIL,
                    boxScope.align(
                        Modifier.s(236f),
                        c_2.n
                    ),
                    contentScale = j.b
                )


        }
}
