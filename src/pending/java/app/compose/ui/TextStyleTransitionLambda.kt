/*
 * Builds an intermediate text style by blending every span and paragraph attribute of from and to.
 * A missing attribute is replaced by a fixed fallback before blending. The blended span and
 * paragraph styles form a W0.Z_2. When animate is set, that style is combined with toState's
 * value, and the result goes to provideStyledContent.
 */
package app.compose.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import com.google.android.gms.internal.measurement.L1_2
import kotlin.jvm.internal.Lambda
import kotlin.ranges.coerceIn

/**
 * Interpolates between two text styles by [fraction] and provides the result,
 * together with the color of [fromState], to [content].
 */
class TextStyleTransitionLambda(
    val from: W0.Z_2,
    val to: W0.Z_2,
    val fraction: Float,
    val fromState: State<t0.t_2>,
    val content: Function2<o_2, Int, Unit>,
    val animate: Boolean,
    val toState: State<t0.t_2>
) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {

    override fun invoke(composer: o_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as t_2
            if (impl.F()) {
                impl.V()
                return
            }
        }
        val fromSpan = from.a
        val fromForeground = fromSpan.a
        val toSpan = to.a
        val toForeground = toSpan.a
        val fromIsBrush = fromForeground is h1.b_2
        var foreground: h1.p_2 = h1.n_2.a
        // Foreground has three cases. Two non-brush values blend their colors. Two brushes blend
        // brush and alpha separately. A mix blends the whole values through W0.Q_2.b. h1.n_2.a
        // remains when the result is 16 or the brush is null.
        if (!fromIsBrush && toForeground !is h1.b_2) {
            val color = t0.Q_2.q(fromForeground.b(), toForeground.b(), fraction)
            // 16 is the unspecified color
            if (color != 16L) {
                foreground = h1.c_2(color)
            }
        } else if (fromIsBrush && toForeground is h1.b_2) {
            val brush = W0.Q_2.b((fromForeground as h1.b_2).a, toForeground.a, fraction) as t0.p_2?
            val alpha = L1_2.p(fromForeground.b, toForeground.b, fraction)
            if (brush != null) {
                // A blended t0.X_2 becomes a color combined with alpha. Any other brush type
                // except t0.T throws NoWhenBranchMatchedException.
                if (brush is t0.X_2) {
                    val color = t7.d_2.E(brush.a, alpha)
                    if (color != 16L) {
                        foreground = h1.c_2(color)
                    }
                } else {
                    if (brush !is t0.T) {
                        throw NoWhenBranchMatchedException()
                    }
                    foreground = h1.b_2(brush, alpha)
                }
            }
        } else {
            foreground = W0.Q_2.b(fromForeground, toForeground, fraction) as h1.p_2
        }
        val fontFamily = W0.Q_2.b(fromSpan.f, toSpan.f, fraction) as a1.i_2?
        val fontSize = W0.Q_2.c(fromSpan.b, toSpan.b, fraction)
        // A missing weight on either side falls back to a1.t_2.j.
        val fromWeight = fromSpan.c ?: a1.t_2.j
        val toWeight = toSpan.c ?: a1.t_2.j
        // The blended weight is clamped, so 1200 becomes 1000 and 0 becomes 1.
        val weight = a1.t_2(L1_2.q(fromWeight.d, toWeight.d, fraction).coerceIn(1, 1000))
        val fontStyle = W0.Q_2.b(fromSpan.d, toSpan.d, fraction) as a1.p_2?
        val fontSynthesis = W0.Q_2.b(fromSpan.e, toSpan.e, fraction) as a1.q?
        val fontFeatureSettings = W0.Q_2.b(fromSpan.g, toSpan.g, fraction) as String?
        val letterSpacing = W0.Q_2.c(fromSpan.h, toSpan.h, fraction)
        // A missing baseline shift counts as 0f.
        val baselineShift = L1_2.p(fromSpan.i?.a ?: 0f, toSpan.i?.a ?: 0f, fraction)
        // A missing transform falls back to h1.q.c, and its two components are blended separately.
        val fromTransform = fromSpan.j ?: h1.q.c
        val toTransform = toSpan.j ?: h1.q.c
        val transform = h1.q(
            L1_2.p(fromTransform.a, toTransform.a, fraction),
            L1_2.p(fromTransform.b, toTransform.b, fraction)
        )
        val localeList = W0.Q_2.b(fromSpan.k, toSpan.k, fraction) as d1.b_2?
        val background = t0.Q_2.q(fromSpan.l, toSpan.l, fraction)
        val decoration = W0.Q_2.b(fromSpan.m, toSpan.m, fraction) as h1.l_2?
        val fromShadow = fromSpan.n ?: t0.U_2()
        val toShadow = toSpan.n ?: t0.U_2()
        val shadow = t0.U_2(
            t0.Q_2.q(fromShadow.a, toShadow.a, fraction),
            n4.z_2.S(fromShadow.b, toShadow.b, fraction),
            L1_2.p(fromShadow.c, toShadow.c, fraction)
        )
        val fromPlatform = fromSpan.o
        // This is null only when both sides are null. Otherwise it is from's value, or W0.I_2.a
        // when from is null, so to's value is never used.
        val platformStyle = if (fromPlatform == null && toSpan.o == null) null else fromPlatform ?: W0.I_2.a
        val drawStyle = W0.Q_2.b(fromSpan.p, toSpan.p, fraction) as v0.e_2?
        val spanStyle = W0.O_2(
            foreground, fontSize, weight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
            letterSpacing, h1.a_2(baselineShift), transform, localeList, background, decoration,
            shadow, platformStyle, drawStyle
        )

        val fromParagraph = from.b
        val toParagraph = to.b
        // Each plain value is wrapped so W0.Q_2.b can blend it, then unwrapped through a.
        val textAlign = (W0.Q_2.b(h1.k(fromParagraph.a), h1.k(toParagraph.a), fraction) as h1.k).a
        val textDirection = (W0.Q_2.b(h1.m_2(fromParagraph.b), h1.m_2(toParagraph.b), fraction) as h1.m_2).a
        val lineHeight = W0.Q_2.c(fromParagraph.c, toParagraph.c, fraction)
        // A missing indent falls back to h1.r_2.c before both components are blended.
        val fromIndent = fromParagraph.d ?: h1.r_2.c
        val toIndent = toParagraph.d ?: h1.r_2.c
        val indent = h1.r_2(
            W0.Q_2.c(fromIndent.a, toIndent.a, fraction),
            W0.Q_2.c(fromIndent.b, toIndent.b, fraction)
        )
        val fromParagraphPlatform = fromParagraph.e
        val toParagraphPlatform = toParagraph.e
        // Null only when both sides are null. A missing side uses W0.H_2.b. A new W0.H_2 is built
        // only when the a fields differ; otherwise from's value is kept.
        val paragraphPlatform: W0.H_2? = if (fromParagraphPlatform == null && toParagraphPlatform == null) {
            null
        } else {
            val fromValue = fromParagraphPlatform ?: W0.H_2.b
            val toValue = toParagraphPlatform ?: W0.H_2.b
            if (fromValue.a != toValue.a) {
                W0.Q_2.b(W0.r_2(), W0.r_2(), fraction) as W0.r_2
                W0.H_2(W0.Q_2.b(fromValue.a, toValue.a, fraction) as Boolean)
            } else {
                fromValue
            }
        }
        val lineHeightStyle = W0.Q_2.b(fromParagraph.f, toParagraph.f, fraction) as h1.i_2?
        val lineBreak = (W0.Q_2.b(h1.e_2(fromParagraph.g), h1.e_2(toParagraph.g), fraction) as h1.e_2).a
        val hyphens = (W0.Q_2.b(h1.d_2(fromParagraph.h), h1.d_2(toParagraph.h), fraction) as h1.d_2).a
        val textMotion = W0.Q_2.b(fromParagraph.i, toParagraph.i, fraction) as h1.t_2?
        val paragraphStyle = W0.F_2(
            textAlign, textDirection, lineHeight, indent, paragraphPlatform,
            lineHeightStyle, lineBreak, hyphens, textMotion
        )
        val textStyle = W0.Z_2(spanStyle, paragraphStyle)
        // When animate is true, the blended style goes through W0.Z_2.a together with toState's a
        // value.
        val animatedStyle = if (animate) {
            W0.Z_2.a(textStyle, toState.value.a, 0L, null, null, 0L, null, null, 0, 0L, null, null, 16777214)
        } else {
            textStyle
        }
        // The first argument comes from fromState, not toState, whatever the fraction.
        provideStyledContent(fromState.value.a, animatedStyle, content, composer, 0)
    }
}
