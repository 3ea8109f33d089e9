/*
 * Draws the no_image drawable with Crop scaling, filling whatever bounds the caller gives and
 * cutting off the overflow.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import jp.co.valvilio.travel.andro.design.foundation.R

@Composable
internal fun MapProviderCardImagePreview() {
    Image(
        painter = painterResource(id = R.drawable.no_image),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}
