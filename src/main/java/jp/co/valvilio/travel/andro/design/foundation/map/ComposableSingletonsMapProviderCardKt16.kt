/*
 * Provides the image slot for mapDisabledNewStyleCard: the no_image drawable cropped to fill its
 * bounds, with a null contentDescription so accessibility services do not describe it.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import jp.co.valvilio.travel.andro.design.foundation.R

internal val mapDisabledNewStyleImage: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.no_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
