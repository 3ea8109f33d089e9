package jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader

import M0.T0_2
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import m0.a_2
import m0.s_2
import app.util2.B_2
import t0.F_2
import t0.U_2
import t0.t_2
import v.E_2
import v0.d_2

private const val TEXT_SHADOW_BLUR_RADIUS: Float = 20.0f

private const val MAXIMUM_SCROLL_PROGRESS: Float = 0.99f

private const val DEFAULT_SHADOW_HEIGHT: Float = 40.0f

private const val DEFAULT_SHADOW_OFFSET_Y: Float = 30.0f

private const val DEFAULT_SHADOW_OPACITY: Float = 0.5f

private const val MAXIMUM_TEXT_SHADOW_OPACITY: Float = 1.0f

internal fun s_2.bottomShadow(scrollProgress: Function0<Float>): s_2 {
    return a_2.a(
        this, T0_2.a
    ) {
        val baseModifier: s_2 = this
        val shouldDrawShadow: Boolean = E_2.isSystemInDarkTheme().not()
                && (scrollProgress.invoke() >= MAXIMUM_SCROLL_PROGRESS)
        // The shadow is drawn only in light theme and once progress reaches 0.99; otherwise the
        // modifier is returned unchanged.
        if (!shouldDrawShadow) return@a baseModifier
        // remember keeps one draw lambda across recompositions, so drawBehind gets the same
        // instance each time.
        val shadowDrawScope = remember<d_2.() -> Unit> { { drawBottomShadow() } }
        val shadowModifier = baseModifier.drawBehind(shadowDrawScope)
        shadowModifier
    }
}

// h() holds the size: width in the high 32 bits, height in the low 32 bits.
private fun d_2.drawBottomShadow() {
    // Vertical gradient from the bottom edge down 30 px. For a height of 200 it runs from y=200 to
    // y=230, with the first stop at half opacity.
    val shadowBrush: F_2 = B_2.I(listOf<t_2>(
        t_2(t_2.b(
            t_2.d,
            DEFAULT_SHADOW_OPACITY
        )), t_2(t_2.l)
    ), Float.fromBits((this.h() and 0xffffffffL).toInt()),
        (Float.fromBits((this.h() and 0xffffffffL).toInt()) + DEFAULT_SHADOW_OFFSET_Y), 8)
    val shadowTop: Float = Float.fromBits((this.h() and 0xffffffffL).toInt())
    // The rectangle starts at the bottom edge and is 40 px tall, so it is drawn below the
    // component's own bounds.
    d_2.t0(
        this,
        shadowBrush,
        // offset (0, height)
        (0f.toRawBits().toLong() shl 32) or (shadowTop.toRawBits().toLong() and 0xffffffffL),
        // size (width, DEFAULT_SHADOW_HEIGHT)
        (Float.fromBits((this.h() shr 32).toInt()).toRawBits().toLong() shl 32)
                or (DEFAULT_SHADOW_HEIGHT.toRawBits().toLong() and 0xffffffffL),
        0f,
        null,
        120
    )
}

internal fun generateProgressiveTextShadow(
    enableTitleShadow: Boolean,
    scrollProgress: Float,
    maximumOpacity: Float = MAXIMUM_TEXT_SHADOW_OPACITY,
    blurRadius: Float = TEXT_SHADOW_BLUR_RADIUS
): U_2? {
    var textShadow: U_2? = null
    if (enableTitleShadow) {
        // Opacity falls as progress rises. Progress 0.25 with maximum 1 gives 0.75, and progress
        // below 0 is capped at maximumOpacity.
        val shadowOpacity = ((1f - scrollProgress) * maximumOpacity).coerceAtMost(maximumOpacity)
        textShadow = U_2(
            t_2.b(t_2.b, shadowOpacity),
            // offset (0, 0)
            (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
            blurRadius
        )
    }
    return textShadow
}
