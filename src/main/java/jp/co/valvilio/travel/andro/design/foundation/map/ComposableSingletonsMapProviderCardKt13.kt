/*
 * Supplies the image slot for the MapEnabledLegacyStyleCardSample card: the no_image drawable,
 * cropped to fill and clip its bounds, with no accessibility description.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import jp.co.valvilio.travel.andro.design.foundation.R

internal val mapEnabledLegacyStyleImage: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.no_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
