/*
 * Holds every visual setting needed to draw a tooltip: label colors, text style and alignment, an
 * optional icon and its tint, the bubble's shape and padding, and the pointer's shape, size,
 * padding and horizontal alignment.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

/**
 * As a data class it has value equality and copy(), so a preset can be changed field by field;
 * maxLine and overflow limit how the label wraps.
 */
data class TooltipStyle(
    val backgroundColor: Color,
    val labelColor: Color,
    val textAlign: TextAlign,
    val icon: IconResource?,
    val iconColor: Color,
    val labelStyle: TextStyle,
    val bubbleShape: Shape,
    val bubblePadding: PaddingValues,
    val pointerAlignment: Alignment.Horizontal,
    val pointerPadding: PaddingValues,
    val pointerSize: DpSize,
    val pointerShape: Shape,
    val maxLine: Int,
    val overflow: TextOverflow,
)
