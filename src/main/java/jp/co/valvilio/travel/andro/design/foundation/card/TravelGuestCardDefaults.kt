/*
 * Gives the guest card its public look. Composable getters resolve colours, shape, border, icon
 * size, padding, shadow and text styles from the current TravelTheme on each read.
 * DEFAULT_VALUE_RANGE is instead a plain stored range of 0 through 10 inclusive, eleven values.
 * Background colour, shape, border, padding and shadow repeat the same theme lookups as
 * TravelCardDefaults, so changing one object without the other makes the two cards look different.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import kotlin.ranges.IntRange

/**
 * 提供各種預設值以配置旅客卡片元素的外觀
 */
public object TravelGuestCardDefaults {

    // Color properties
    /**
     * 卡片的背景顏色
     */
    public val backgroundColor: Color
        @Composable
        @JvmName("getBackgroundColor")
        get() = TravelTheme.colors.canvasLow

    /**
     * 輔助文字的顏色
     */
    public val supportTextColor: Color
        @Composable
        @JvmName("getSupportTextColor")
        get() = TravelTheme.colors.onCanvasSecondary

    // Shape properties
    public val shape: Shape
        @Composable
        @JvmName("getShape")
        get() = TravelTheme.radius.large

    // Border properties
    public val borderStroke: BorderStroke
        @Composable
        @JvmName("getBorderStroke")
        get() = BorderStroke(1.dp, TravelTheme.colors.outline)

    // Dp properties
    public val iconSize: Dp
        @Composable
        @JvmName("getIconSize")
        get() = TravelTheme.iconSize.large1

    public val paddingDp: Dp
        @Composable
        @JvmName("getPaddingDp")
        get() = TravelTheme.spacing.medium3

    /**
     * Built from paddingDp, so every side gets medium3 spacing and a theme change updates both.
     */
    public val contentPadding: PaddingValues
        @Composable
        @JvmName("getContentPadding")
        get() = PaddingValues(paddingDp)

    // Shadow properties
    /**
     * 卡片的陰影
     */
    public val shadow: ShadowData
        @Composable
        @JvmName("getShadow")
        get() = TravelTheme.shadow.low

    // TextStyle properties
    public val textStyle: TextStyle
        @Composable
        @JvmName("getTextStyle")
        get() = TravelTheme.typography.headlineSmall

    /**
     * Support text uses the smaller labelMedium style, while the main text uses headlineSmall.
     */
    public val supportTextStyle: TextStyle
        @Composable
        @JvmName("getSupportTextStyle")
        get() = TravelTheme.typography.labelMedium

    // Range property
    public val DEFAULT_VALUE_RANGE: IntRange = 0..10
}
