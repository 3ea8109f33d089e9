/*
 * Groups the defaults that give a card its look. Every getter is @Composable and looks up the
 * current TravelTheme each time it is read, so the values follow theme changes and can only be
 * read during composition. Each @JvmName fixes the JVM getter name of its property.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 提供多種預設值用於設定卡片元素的外觀
 */
internal object TravelCardDefaults {

    // Color属性
    /**
     * 卡片的背景顏色
     */
    val backgroundColor: Color
        @Composable
        @JvmName("getBackgroundColor")
        get() = TravelTheme.colors.canvasLow

    // Shape properties
    /**
     * 卡片的形狀
     */
    val shape: Shape
        @Composable
        @JvmName("getShape")
        get() = TravelTheme.radius.large

    // Shadow properties
    /**
     * 卡片的陰影
     */
    val shadow: ShadowData
        /**
         * This low shadow is not TravelPlanStatusCard's default, which uses the theme's none
         * shadow.
         */
        @Composable
        @JvmName("getShadow")
        get() = TravelTheme.shadow.low

    // Border properties
    /**
     * 卡片的邊框
     */
    val borderStroke: BorderStroke
        @Composable
        @JvmName("getBorderStroke")
        get() = BorderStroke(1.dp, TravelTheme.colors.outline)

    // dimension properties
    val contentPadding: PaddingValues
        @Composable
        @JvmName("getContentPadding")
        get() = PaddingValues(paddingDp)

    // dp properties
    val paddingDp: Dp
        @Composable
        @JvmName("getPaddingDp")
        get() = TravelTheme.spacing.medium3
}
