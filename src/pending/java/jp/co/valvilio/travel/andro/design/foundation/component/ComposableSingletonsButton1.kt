/*
 * Renders a preview of five filled buttons labelled "Button" inside one layout node, with 16f
 * padding and 16f between items. invoke may return early, and otherwise opens the node and sets
 * its measure policy, local map, composite key hash and modifier before emitting the buttons in
 * order. Each click handler is read back from the composer and is created as a
 * ButtonPreviewLambdas only when nothing is stored yet. The buttons differ only in their icons and
 * their fourth and fifth arguments.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import J0.P_2
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import m0.s_2

internal class `ComposableSingletons$ButtonKt$1` : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, the expression 2 and 0xb gives 2, so when F() also holds the method
        // returns after V() without emitting anything. With changed = 3, the result is 3, so the
        // body always runs.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val modifierCompanion: m0.p_2 = m0.p_2.d
        val spacing = 16f
        val paddedModifier: s_2 = androidx.compose.foundation.layout.a_2.l(modifierCompanion, spacing)
        val measurePolicy: P_2 = D.F_2.columnMeasurePolicy(D.o_2.g(spacing), m0.c_2.m, composer, 6)
        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as ComposerImpl
        val localMap: androidx.compose.runtime.v0_2 = composerImpl.o()
        val materializedModifier: s_2 = m0.a_2.c(composer, paddedModifier)
        val nodeFactory: L0.j = L0.k.b
        val applier: N3.o_2 = composerImpl.a
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.q0()
        }
        A1_2.a(composer, measurePolicy, L0.k.f)
        A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash: L0.i_2 = L0.k.g
        // The hash is written when O is set or when P() differs from the current hash, so an
        // unchanged hash is not written again.
        if (composerImpl.O || composerImpl.P() != currentCompositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }
        // The first handler comes from the same call that takes the materialized modifier and the
        // key 27690965. Later buttons read theirs in two steps: c0 with a key, then P.
        var firstClick: Any? = D2_2.l(composer, materializedModifier, L0.k.d, composerImpl, 27690965)
        val empty: androidx.compose.runtime.o0_2 = androidx.compose.runtime.n_2.a
        // A new ButtonPreviewLambdas(18) is made and passed to n0 only when the read value is
        // n_2.a. Otherwise the stored instance is cast and reused.
        if (firstClick === empty) {
            firstClick = ButtonPreviewLambdas(18)
            composerImpl.n0(firstClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onFirstClick = firstClick as () -> Unit
        composerImpl.s(false)
        // In the last number, 2044, bits 2 to 10 are set, marking arguments three to eleven as
        // defaulted. Only the label and the handler are taken as given.
        ButtonKt.TravelFilledButton("Button", onFirstClick, null, false, false, null, null, null, null, null, null, composer, 54,
            0, 2044)
        val outlined = Icons.Outlined
        val checkIcon = IconResource.ImageVector(outlined.Check)
        composerImpl.c0(27695157)
        var secondClick: Any? = composerImpl.P()
        if (secondClick === empty) {
            secondClick = ButtonPreviewLambdas(19)
            composerImpl.n0(secondClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onSecondClick = secondClick as () -> Unit
        composerImpl.s(false)
        // 1532 is 2044 minus 512, which clears bit 9, so the tenth argument, checkIcon, is used.
        ButtonKt.TravelFilledButton("Button", onSecondClick, null, false, false, null, null, null, null, checkIcon, null, composer,
            54, 0, 1532)
        val startIcon = IconResource.ImageVector(outlined.Check)
        val endIcon = IconResource.ImageVector(outlined.Check)
        composerImpl.c0(27701941)
        var thirdClick: Any? = composerImpl.P()
        if (thirdClick === empty) {
            thirdClick = ButtonPreviewLambdas(20)
            composerImpl.n0(thirdClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onThirdClick = thirdClick as () -> Unit
        composerImpl.s(false)
        // 508 also clears bit 10, so endIcon is used as well.
        ButtonKt.TravelFilledButton("Button", onThirdClick, null, false, false, null, null, null, null, startIcon, endIcon,
            composer, 54, 0, 508)
        val fourthStartIcon = IconResource.ImageVector(outlined.Check)
        val fourthEndIcon = IconResource.ImageVector(outlined.Check)
        composerImpl.c0(27711381)
        var fourthClick: Any? = composerImpl.P()
        if (fourthClick === empty) {
            fourthClick = ButtonPreviewLambdas(21)
            composerImpl.n0(fourthClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onFourthClick = fourthClick as () -> Unit
        composerImpl.s(false)
        // 492 clears bit 4, and 24630 is 54 plus 3 shifted by 13. Both refer to the fifth
        // argument, the only one set to true.
        ButtonKt.TravelFilledButton("Button", onFourthClick, null, false, true, null, null, null, null, fourthStartIcon, fourthEndIcon,
            composer, 24630, 0, 492)
        composerImpl.c0(27721973)
        var fifthClick: Any? = composerImpl.P()
        if (fifthClick === empty) {
            fifthClick = ButtonPreviewLambdas(22)
            composerImpl.n0(fifthClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onFifthClick = fifthClick as () -> Unit
        composerImpl.s(false)
        // 2036 clears bit 3, and 3126 is 54 plus 3072, so the fourth argument is taken as passed.
        ButtonKt.TravelFilledButton("Button", onFifthClick, null, false, false, null, null, null, null, null, null, composer,
            3126, 0, 2036)
        // This s(true) follows the g0 at the top, while each c0 above is followed by s(false)
        // before its button. A new button should repeat that sequence with a key distinct from
        // these.
        composerImpl.s(true)
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$ButtonKt$1`()

        // Click handlers of the preview buttons; each does nothing.
        @JvmStatic
        fun firstButtonClick(): Unit = firstButtonClickBody()

        @JvmStatic
        fun fifthButtonClick(): Unit = fifthButtonClickBody()

        @JvmStatic
        fun secondButtonClick(): Unit = secondButtonClickBody()

        @JvmStatic
        fun fourthButtonClick(): Unit = fourthButtonClickBody()

        @JvmStatic
        fun thirdButtonClick(): Unit = thirdButtonClickBody()

        private fun firstButtonClickBody(): Unit = Unit

        private fun secondButtonClickBody(): Unit = Unit

        private fun thirdButtonClickBody(): Unit = Unit

        private fun fourthButtonClickBody(): Unit = Unit

        private fun fifthButtonClickBody(): Unit = Unit
    }
}
