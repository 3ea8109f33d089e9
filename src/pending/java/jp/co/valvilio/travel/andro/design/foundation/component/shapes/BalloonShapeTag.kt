/*
 * Draws an outlined tag with a small triangle centered above it. BalloonShapeTag_whlGuOw lays out
 * a Canvas that paints the triangle, followed by a TravelTag of type Outline. When
 * composerImpl.w() is non-null, it stores in scope.d a lambda that calls it again with the same
 * arguments. Two preview functions wrap stored content lambdas in TravelTheme, and the public
 * restartPreview functions forward to private helpers.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import D.F_2
import J0.P_2
import L0.i_2
import L0.j
import android.content.res.Resources
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.k
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v0_2
import com.google.android.play.core.appupdate.b_2
import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.RestartLambda
import jp.co.valvilio.travel.andro.design.foundation.tags.TagKt
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt
import m0.a_2
import m0.p_2
import m0.s_2
import t0.h_2
import v.v_2
import v.w_2

// 带三角形指针的描边标签：上方绘制三角形，下方为标签内容
fun BalloonShapeTag_whlGuOw(
    outlineColor: Long,
    backgroundColor: Long,
    contentColor: Long,
    tagContents: (o_2, Int) -> Unit,
    modifier: s_2?,
    outlineWidth: Float,
    composer: o_2?,
    changed: Int,
    defaults: Int
) {
    // changedFlags keeps one 3-bit slot per parameter from bit 1 upward: outlineColor 0xe,
    // backgroundColor 0x70, contentColor 0x380, tagContents 0x1c00, modifier 0xe000 and
    // outlineWidth 0x70000. A defaulted parameter gets 6 shifted into its slot. An empty slot gets
    // 4 or 2 shifted in, chosen by the boolean result of composerImpl.h, k, i or f on that
    // argument.
    var changedFlags = changed
    val composerImpl = composer as t_2
    composerImpl.e0(-1902718699)
    if ((defaults and 1) != 0) {
        changedFlags = changed or 6
    } else if ((changed and 0xe) == 0) {
        changedFlags = (if (composerImpl.h(outlineColor)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        changedFlags = changedFlags or 0x30
    } else if ((changed and 0x70) == 0) {
        changedFlags = changedFlags or (if (composerImpl.h(backgroundColor)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        changedFlags = changedFlags or 0x180
    } else if ((changed and 0x380) == 0) {
        changedFlags = changedFlags or (if (composerImpl.h(contentColor)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        changedFlags = changedFlags or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        changedFlags = changedFlags or (if (composerImpl.k(tagContents)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        changedFlags = changedFlags or 0x6000
    } else if ((0xe000 and changed) == 0) {
        changedFlags = changedFlags or (if (composerImpl.i(modifier)) 16384 else 8192)
    }
    val outlineWidthDefault = defaults and 0x20
    var currentOutlineWidth = outlineWidth
    if (outlineWidthDefault != 0) {
        changedFlags = changedFlags or 0x30000
    } else if ((changed and 0x70000) == 0) {
        changedFlags = changedFlags or (if (composerImpl.f(outlineWidth)) 131072 else 65536)
    }
    // The mask 0x5b6db keeps bit 0 and the outer two bits of each slot. The masked value equals
    // 74898 (2+16+128+1024+8192+65536) only when bit 0 is clear and every slot holds its low
    // pattern or the default 6. Example: if the outlineColor slot got 4, the masked value is 74896
    // and the else branch runs.
    if ((changedFlags and 0x5b6db) == 74898 && composerImpl.F()) {
        composerImpl.V()
    } else {
        val emptyModifier: s_2 = p_2.d
        // Defaults are resolved only on this path. Bit 0x10 of defaults selects p_2.d as the
        // modifier, and bit 0x20 selects an outline width of 0.8.
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        if (outlineWidthDefault != 0) {
            currentOutlineWidth = 0.8f
        }

        // 纵向排列：三角形在上，标签在下
        val measurePolicy: P_2 = F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, composerImpl, 0)
        val compositeKeyHash = k.getCurrentCompositeKeyHash(composerImpl, 0)
        val localMap: v0_2 = composerImpl.o()
        val materializedModifier: s_2 = a_2.c(composerImpl, currentModifier)
        val nodeConstructor: j = L0.k.b
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        A1_2.a(composerImpl, measurePolicy, L0.k.f)
        A1_2.a(composerImpl, localMap, L0.k.e)
        val setCompositeKeyHash: i_2 = L0.k.g
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A1_2.a(composerImpl, materializedModifier, L0.k.d)

        val sizedModifier: s_2 = androidx.compose.foundation.layout.d_2.g(emptyModifier, 6f)
        val centerAlignment: m0.i_2 = m0.c_2.n
        val canvasModifier: s_2 = a_2.d(
            androidx.compose.foundation.layout.a_2.j(
                sizedModifier.q0(HorizontalAlignElement(centerAlignment)),
                -6f,
                0.6f
            ),
            1.0f
        )
        composerImpl.c0(-917475624)
        // The cached draw lambda reads backgroundColor, outlineColor and the width. It is rebuilt
        // when any of their slots holds the value set for a true result (32, 4, 131072), or when
        // the stored value is n_2.a. contentColor is excluded because the lambda never reads it.
        val invalid = ((changedFlags and 0x70) == 32) or
            ((changedFlags and 0xe) == 4) or
            ((changedFlags and 0x70000) == 131072)
        var cached: Any? = composerImpl.P()
        if (invalid || cached === n_2.a) {
            val width = currentOutlineWidth
            cached = { drawScope: v0.d_2 ->
                balloonShapeTagCanvas(backgroundColor, outlineColor, width, drawScope)
            }
            currentOutlineWidth = width
            composerImpl.n0(cached)
        }
        val onDraw = cached as Function1<v0.d_2, Unit>?
        composerImpl.s(false)
        w_2.Canvas(canvasModifier, onDraw, composerImpl, 0)
        val border: v_2 = b_2.a(outlineColor, currentOutlineWidth)
        // The flags passed on move the tagContents slot down to bits 1 to 3. For example,
        // (changedFlags shr 9) and 0xe turns 2048 into 4, 1024 into 2, and the default 0xc00 into
        // 6.
        TagKt.TravelTag(
            tagContents,
            TagType.Outline(contentColor, null, backgroundColor, border, 2, null),
            androidx.compose.foundation.layout.a_2.j(emptyModifier, 0f, -0.6f),
            null,
            composerImpl,
            (changedFlags shr 9) and 0xe,
            8
        )
        composerImpl.s(true)
    }
    // The stored lambda captures the resolved modifier and width, along with the original changed
    // and defaults. On the skip path, currentModifier and currentOutlineWidth still hold the
    // values that were passed in.
    val finalOutlineWidth = currentOutlineWidth
    val scope: B0_2? = composerImpl.w()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.d = { restartComposer: o_2, force: Int ->
            balloonShapeTagRestart(
                outlineColor, backgroundColor, contentColor, tagContents, finalModifier, finalOutlineWidth,
                changed, defaults, restartComposer, force
            )
        }
    }
}

/**
 * Bridges the cached draw lambda to the triangle extension, which keeps its default size of 6 by
 * 12.
 */
private fun balloonShapeTagCanvas(
    backgroundColor: Long,
    outlineColor: Long,
    outlineWidth: Float,
    drawScope: v0.d_2
) {
    drawScope.balloonShapeTriangle_RIQooxk(backgroundColor, outlineColor, outlineWidth)
}

private fun balloonShapeTagRestart(
    outlineColor: Long,
    backgroundColor: Long,
    contentColor: Long,
    tagContents: (o_2, Int) -> Unit,
    modifier: s_2?,
    outlineWidth: Float,
    changed: Int,
    defaults: Int,
    composer: o_2?,
    force: Int
) {
    // Re-enters the tag with bit 0 of changed set before the value goes through
    // androidx.compose.runtime.b_2.h. defaults pass through unchanged, so defaulted parameters are
    // resolved again.
    BalloonShapeTag_whlGuOw(
        outlineColor, backgroundColor, contentColor, tagContents, modifier, outlineWidth, composer,
        androidx.compose.runtime.b_2.h(changed or 1), defaults
    )
}

fun PreviewBalloonShapeTagForBonus(composer: o_2?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(1412937826)
    // Only changed == 0 together with composerImpl.F() skips the body. Any other flag value
    // renders TravelTheme around lambda 6 again.
    if (changed == 0 && composerImpl.F()) {
        composerImpl.V()
    } else {
        ThemeKt.TravelTheme(
            false,
            `ComposableSingletons$BalloonShapeTagKt`.INSTANCE.`getLambda_6$foundation_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope: B0_2? = composerImpl.w()
    if (scope != null) {
        // RestartLambda receives changed and 21 here, and 20 in the coupon preview. That number is
        // the only argument that differs between the two.
        scope.d = RestartLambda(changed, 21)
    }
}

private fun previewBalloonShapeTagForBonusRestart(changed: Int, composer: o_2?, force: Int) {
    PreviewBalloonShapeTagForBonus(composer, androidx.compose.runtime.b_2.h(changed or 1))
}

fun PreviewBalloonShapeTagForCoupon(composer: o_2?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(2088956351)
    if (changed == 0 && composerImpl.F()) {
        composerImpl.V()
    } else {
        ThemeKt.TravelTheme(
            false,
            `ComposableSingletons$BalloonShapeTagKt`.INSTANCE.`getLambda_3$foundation_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope: B0_2? = composerImpl.w()
    if (scope != null) {
        scope.d = RestartLambda(changed, 20)
    }
}

private fun previewBalloonShapeTagForCouponRestart(changed: Int, composer: o_2?, force: Int) {
    PreviewBalloonShapeTagForCoupon(composer, androidx.compose.runtime.b_2.h(changed or 1))
}

/**
 * A public entry point that only forwards to the private restart helper.
 */
fun restartPreviewBalloonShapeTagForBonus(changed: Int, composer: o_2?, force: Int) {
    return previewBalloonShapeTagForBonusRestart(changed, composer, force)
}

// 绘制填充三角形，左右两边描边，底边用背景色覆盖
fun v0.d_2.balloonShapeTriangle_RIQooxk(
    backgroundColor: Long,
    outlineColor: Long,
    outlineWidth: Float,
    height: Float = 6.0f,
    width: Float = 12.0f
) {
    // Sizes are dp scaled by the system density. At density 3 with the defaults, the apex is at
    // (18, 0) and the base runs from (0, 18) to (36, 18).
    val screenDensity = Resources.getSystem().displayMetrics.density
    val heightPx = height * screenDensity
    val widthPx = width * screenDensity
    val fillPath: h_2 = t0.l_2.a()
    val halfWidthPx = widthPx / 2
    fillPath.g(halfWidthPx, 0.0f)
    fillPath.f(0.0f, heightPx)
    fillPath.f(widthPx, heightPx)
    val leftEdge: h_2 = t0.l_2.a()
    leftEdge.g(halfWidthPx, 0.0f)
    leftEdge.f(0.0f, heightPx)
    val rightEdge: h_2 = t0.l_2.a()
    rightEdge.g(halfWidthPx, 0.0f)
    rightEdge.f(widthPx, heightPx)
    val baseEdge: h_2 = t0.l_2.a()
    baseEdge.g(0.0f, heightPx)
    baseEdge.f(widthPx, heightPx)
    v0.d_2.m0(this, fillPath, backgroundColor, null, 60)
    // 0.2 is added to outlineWidth before scaling, so the default 0.8 becomes 1dp, which is 3px at
    // density 3.
    val strokeWidth = (outlineWidth + 0.2f) * screenDensity
    v0.d_2.m0(this, leftEdge, outlineColor, v0.h_2(strokeWidth, 0.0f, 0, 0, null, 30), 52)
    v0.d_2.m0(this, rightEdge, outlineColor, v0.h_2(strokeWidth, 0.0f, 0, 0, null, 30), 52)
    v0.d_2.m0(this, baseEdge, backgroundColor, v0.h_2(strokeWidth, 0.0f, 0, 0, null, 30), 52)
}

/**
 * The same forwarding as restartPreviewBalloonShapeTagForBonus, for the coupon preview.
 */
fun restartPreviewBalloonShapeTagForCoupon(changed: Int, composer: o_2?, force: Int) {
    return previewBalloonShapeTagForCouponRestart(changed, composer, force)
}
