/*
 * Emits, when visible, a row layout node directly through the composer and fills it with an icon,
 * a spacer and an optional shimmering box. The row node is created on first insertion and reused
 * afterwards. Its measure policy, composition locals, composite key hash and modifier are applied
 * before the children are emitted, and endNode closes it. The shimmer box sits in its own
 * replaceable group because it appears and disappears with shouldShimmer and textState.
 */
package app.design.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.A1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui2.SizeValue
import app.ui2.Spacers
import jp.co.valvilio.travel.andro.design.foundation.component.IconKt
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.MagicShineKt
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Leading row of a text field: a magic-shine icon followed by a spacer and, while
 * [shouldShimmer] is true and the text is not empty, a shimmering placeholder box.
 */
class IconTextFieldContent(
    val visible: Boolean,
    val shouldShimmer: Function0<*>,
    val textState: N.m_2,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the flags show no change and the composer permits skipping. The captured
        // fields are not compared here.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With visible false nothing is emitted, not even the row node.
        if (visible) {
            val verticalAlignment = Alignment.CenterVertically
            val modifier = Modifier
            val measurePolicy = D.U0_2.rowMeasurePolicy(D.o_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = m0.a_2.c(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.applier
            // Must be matched by the endNode at the end of this branch; children emitted outside
            // that pair would not belong to this row.
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            A1_2.a(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            A1_2.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                kotlin.collections.unsigned.a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A1_2.a(composer, materialized, ComposeUiNode.SetModifier)
            val defaults = TravelTextFieldDefaults.INSTANCE
            val defaultsStable = TravelTextFieldDefaults.`$stable`
            // Of the four float arguments, only the one carrying the defaults' icon text padding
            // is nonzero.
            val iconModifier = androidx.compose.foundation.layout.a_2.p(
                modifier,
                0f,
                0f,
                defaults.getIconTextPadding(composer, defaultsStable),
                0f,
                11,
            )
            val iconSize = defaults.getIconSize(composer, defaultsStable)
            IconKt.TravelIcon_1XjXq40(
                IconResource.ImageVector(MagicShineKt.getMagicShine(Icons.Outlined.INSTANCE)),
                iconModifier,
                null,
                iconSize,
                defaults.iconColor_XeAY9LY(true, composer, (defaultsStable shl 3) or 6),
                false,
                false,
                0f,
                composer,
                IconResource.ImageVector.`$stable`,
                228,
            )
            Spacers.HorizontalSpacer(
                SizeValue(TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.`$stable`).getSmall3_D9Ej5fM()),
                null,
                composer,
                0,
                2,
            )
            // The group keeps slot positions stable whether or not the shimmer box is emitted.
            composer.startReplaceableGroup(-1200049363)
            // Both conditions are evaluated on each recomposition. shouldShimmer must return a
            // Boolean or the cast throws, and a zero length read through textState hides the box.
            if (shouldShimmer.invoke() as Boolean && textState.c().e.length > 0) {
                val boxModifier = w4.f_2.c(
                    androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.foundation.layout.d_2.g(modifier, 16),
                        209,
                    ),
                    ThemeKt.getRadius().getSmall(),
                )
                val animationSpec = u.f_2.e(u.f_2.i(1500, 0, null, 6), null, 6)
                // A new ShimmerModifier is built on every run, wrapping the animation spec built
                // just above.
                val shimmer = ShimmerModifier(animationSpec)
                D.v_2.Box(m0.a_2.a(boxModifier, M0.T0_2.a, shimmer), composer, 0)
            }
            composer.endReplaceableGroup()
            composer.endNode()
        }
    }
}
