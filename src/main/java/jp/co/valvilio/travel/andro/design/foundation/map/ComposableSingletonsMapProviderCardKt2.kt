/*
 * Supplies the image slot for mapDisabledLegacyStyleCard: the no_image drawable scaled with Crop,
 * filling its bounds and clipping the overflow, with no accessibility description.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import jp.co.valvilio.travel.andro.design.foundation.R

internal val mapDisabledLegacyStyleImage: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.no_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
