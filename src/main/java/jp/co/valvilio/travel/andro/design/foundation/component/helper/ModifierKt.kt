/*
 * Provides three Modifier extensions: a rotating sweep-gradient border, a click handler that
 * ignores taps arriving too soon after the last accepted one, and a dashed rounded-rectangle
 * outline. The gradient border and the debounce use composed, so each place that applies them
 * keeps its own remembered transition, brush, interaction source and last-click time. The dashed
 * outline keeps no state and recomputes its pixel sizes and dash effect on every draw pass.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.helper

import android.graphics.DashPathEffect
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

// 用于创建一个具有动画渐变边框的形状。
fun Modifier.animatedBorderGradient(
    shape: Shape, // 边框的形状。
    gradientColors: ImmutableList<Color>, // 用于渐变颜色的颜色集合。
    animatedAngle: Pair<Float, Float> = Pair(0f, 360f), // 动画的起始和结束角度。
    animatedDurationMillis: Int = 2000, // 动画的持续时间（以毫秒为单位）。
    easing: Easing = LinearEasing, // 动画的缓动函数。
    borderWidth: Dp = 2.dp, // 边框的宽度。
): Modifier = this.composed {
    // The transition is remembered, so it keeps running for as long as the modified element stays
    // in composition.
    val infiniteTransition = rememberInfiniteTransition("borderAnimation")

    // With the defaults the angle climbs from 0 to 360 over 2000 ms and then jumps back to 0,
    // because Restart never plays the sweep in reverse.
    val angle by infiniteTransition.animateFloat(
        initialValue = animatedAngle.first,
        targetValue = animatedAngle.second,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animatedDurationMillis,
                easing = easing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "angle"
    )

    // Keyed on gradientColors, so the brush is rebuilt only when the colour list changes and not
    // on every recomposition.
    val gradientBrush = remember(gradientColors) {
        Brush.sweepGradient(gradientColors)
    }

    // Order matters here. clip limits all drawing to the outer shape, and padding shrinks the area
    // by borderWidth on each side. drawBehind then paints behind the inner content and spills into
    // that padding ring, so the ring is the visible border.
    this.clip(shape)
        .padding(borderWidth)
        .drawBehind {
            val rotateCenter = this.center
            // A sweep gradient is centred on the drawing area by default, so rotating the canvas
            // about that same centre turns the colours in place.
            rotate(angle, rotateCenter) {
                // Using the larger side as the radius means the circle reaches every corner at any
                // angle. For a 100×40 area the farthest corner is about 53.9 from the centre, well
                // inside a radius of 100.
                val radius = size.maxDimension
                drawCircle(
                    brush = gradientBrush,
                    radius = radius,
                    center = rotateCenter,
                    style = Fill
                )
            }
        }
}


// 一个扩展函数，为可组合项添加点击防抖动功能。
fun Modifier.clickableDebounce(
    // 防抖动间隔时间（毫秒）。
    interval: Long,
    // 可选的交互来源，用于自定义触摸事件处理。
    interactionSource: MutableInteractionSource? = null,
    // 可选的触摸反馈效果。
    indication: Indication? = null,
    // 是否启用点击功能。默认为true。
    enabled: Boolean = true,
    // 可选的点击标签，用于无障碍功能。
    onClickLabel: String? = null,
    // 可选的角色，用于无障碍功能。
    role: Role? = null,
    // 点击事件回调函数。
    onClick: () -> Unit
): Modifier = this.composed {
    // 记录上一次点击的时间戳。
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // 如果未提供交互来源，则创建一个新的。
    val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // 应用点击修饰符。
    this.clickable(
        interactionSource = actualInteractionSource,
        indication = indication ?: LocalIndication.current,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            // 获取当前时间戳。
            val currentTime = System.currentTimeMillis()
            // 如果距离上次点击的时间小于防抖动间隔，则忽略本次点击。
            if (currentTime - lastClickTime.longValue < interval) return@clickable
            // 更新上次点击的时间戳。
            lastClickTime.longValue = currentTime
            // 执行点击事件回调。
            onClick()
        }
    )
}

// 绘制虚线边框。
// @param strokeWidth 虚线宽度，单位为 dp。
// @param color 虚线颜色。
// @param cornerRadiusDp 圆角半径，单位为 dp。
// @param dashLength 短划线长度，单位为像素。
// @param gapLength 间隔长度，单位为像素。
fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp,
    dashLength: Float = 10f,
    gapLength: Float = 10f
): Modifier = this.drawBehind {
    // 将dp值转换为像素值。
    val stroke  = strokeWidth.toPx()
    // The corner radius is used for both x and y. dashLength and gapLength stay raw pixels, so the
    // dash pattern does not scale with density. The stroke is centred on the element's edge, so
    // half of its width lies outside the bounds.
    val cornerRadius = cornerRadiusDp.toPx()

    // 创建短划线-空白效果。
    val pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f).toComposePathEffect()

    // 绘制虚线边框。
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius),
        style = Stroke(width = stroke, pathEffect = pathEffect)
    )
}
