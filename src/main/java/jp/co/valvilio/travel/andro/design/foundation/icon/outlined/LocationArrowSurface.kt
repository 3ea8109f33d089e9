/*
 * IDE preview with full system UI that renders LocationArrowIcon inside TravelSurface to show it
 * on its surface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Preview(showSystemUi = true)
@Composable
internal fun LocationArrowSurface() {
    TravelSurface {
        LocationArrowIcon()
    }
}
