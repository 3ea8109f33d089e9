/*
 * Draws a row of two buttons with equal weights. The outlined button takes its label from a string
 * resource, and the filled button shows shared content from LinksComposableSingletons. Each button
 * reports clicks to its own callback given at construction. The row's measure policy is built from
 * the theme's medium2 spacing. The row node is created on first insertion and reused later. Its
 * measure policy, locals, key hash and modifier are set before the two buttons are emitted inside
 * it.
 */
package editprofile

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class LinkButtonRow(
    val onOutlinedClick: Function0<Unit>,
    val onFilledClick: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val rowModifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
        val measurePolicy = D.U0_2.rowMeasurePolicy(
            D.o_2.g(TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.`$stable`).getMedium2_D9Ej5fM()),
            m0.c_2.j, composer, 0
        )
        // The key hash and the local map are captured before the node starts, so they can be
        // applied to it right after it is created or reused.
        val hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as ComposerImpl
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = m0.a_2.c(composer, rowModifier)
        // Row node holding the two buttons
        val factory = L0.k.b
        composerImpl.startReusableNode()
        // On first composition at this position a new node is built from the factory; on later
        // runs the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        A1_2.a(composer, measurePolicy, L0.k.f)
        A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The key hash is written only on insertion or when the stored value differs from the
        // current hash, so an unchanged key costs no update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            kotlin.collections.unsigned.a_2.z(hash, composerImpl, hash, setCompositeKeyHash)
        }
        A1_2.a(composer, materializedModifier, L0.k.d)
        val outlinedLabel = R0.g_2.stringResource(2131886269, composer, 0)
        if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
        }
        // Both buttons get weight 1 with fill set to true, so each takes half of the row's space
        // left after spacing.
        val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        ButtonKt.TravelOutlinedButton(outlinedLabel, onOutlinedClick, element, false, false, null, null, null, null,
            null, null, composer, 0, 0, 2040)
        val filledContent = LinksComposableSingletons.filledButtonContent
        if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
        }
        val element1 = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        ButtonKt.TravelFilledButton(filledContent, onFilledClick, element1, false, null, null, null, null, null, null,
            null, null, null, null, composer, 6, 0, 16376)
        composerImpl.s(true)
    }
}
