/*
 * Builds the header's scroll-driven shadows. One is a modifier that paints a fading gray band just
 * below the element, and only in light theme once the header is almost fully scrolled. The other
 * is a centered black text glow that fades as scroll progress rises. The modifier hands its
 * painting to a private draw extension, while the text shadow is built fresh on each call.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope

private const val TEXT_SHADOW_BLUR_RADIUS: Float = 20.0f

private const val MAXIMUM_SCROLL_PROGRESS: Float = 0.99f

private const val DEFAULT_SHADOW_HEIGHT: Float = 40.0f

private const val DEFAULT_SHADOW_OFFSET_Y: Float = 30.0f

private const val DEFAULT_SHADOW_OPACITY: Float = 0.5f

private const val MAXIMUM_TEXT_SHADOW_OPACITY: Float = 1.0f

internal fun Modifier.bottomShadow(scrollProgress: Function0<Float>): Modifier {
    return this.composed {
        val baseModifier: Modifier = this
        // Progress is read during composition, so the choice is remade only when this modifier
        // recomposes. Below 0.99 or in dark theme nothing extra is drawn.
        val shouldDrawShadow: Boolean = isSystemInDarkTheme().not()
                && (scrollProgress.invoke() >= MAXIMUM_SCROLL_PROGRESS)
        if (!shouldDrawShadow) return@composed baseModifier
        // Remembering keeps one lambda instance across recompositions, so drawBehind receives the
        // same block each time.
        val shadowDrawScope = remember<DrawScope.() -> Unit> { { drawBottomShadow() } }
        baseModifier.drawBehind(shadowDrawScope)
    }
}

// size holds the width in the high 32 bits and the height in the low 32 bits.
private fun DrawScope.drawBottomShadow() {
    // The gradient spans 30 px below the bottom edge while the rect is 40 px tall. For example,
    // height 100 gives a gradient over 100..130 and a rect over 100..140, and the last 10 px are
    // clamped to transparent.
    val shadowBrush: Brush = Brush.verticalGradient(listOf<Color>(
        Color.Gray.copy(
            alpha = DEFAULT_SHADOW_OPACITY
        ), Color.Transparent
    ), this.size.height,
        (this.size.height + DEFAULT_SHADOW_OFFSET_Y))
    val shadowTop: Float = this.size.height
    drawRect(
        shadowBrush,
        // offset (0, height)
        Offset(0f, shadowTop),
        // size (width, DEFAULT_SHADOW_HEIGHT)
        Size(this.size.width, DEFAULT_SHADOW_HEIGHT),
    )
}

internal fun generateProgressiveTextShadow(
    enableTitleShadow: Boolean,
    scrollProgress: Float,
    maximumOpacity: Float = MAXIMUM_TEXT_SHADOW_OPACITY,
    blurRadius: Float = TEXT_SHADOW_BLUR_RADIUS
): Shadow? {
    // Stays null when title shadows are disabled, so callers get no shadow at all.
    var textShadow: Shadow? = null
    if (enableTitleShadow) {
        // Progress 0 gives the full maximum and 0.75 with maximum 1 gives alpha 0.25. The cap only
        // changes the result when progress is negative.
        val shadowOpacity = ((1f - scrollProgress) * maximumOpacity).coerceAtMost(maximumOpacity)
        textShadow = Shadow(
            Color.Black.copy(alpha = shadowOpacity),
            // offset (0, 0)
            Offset(0.0f, 0.0f),
            blurRadius
        )
    }
    return textShadow
}
