/*
 * Holds a design-time preview that draws the outlined Spot icon through TravelIcon, with its
 * default tint, on a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Because it is private, only preview tooling and code in this file can reach it.
 */
@Composable
@Preview(showBackground = true)
private fun SpotIconPreview() {
    TravelSurface { TravelIcon(IconResource.ImageVector(Icons.Outlined.Spot)) }
}
