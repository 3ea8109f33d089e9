/*
 * Renders a preview of five filled buttons at ButtonSize.Large, laid out like the default-size
 * preview in one padded 16f node. invoke may skip, and otherwise sets up the node's measure
 * policy, local map, key hash and modifier, then emits the buttons. Each click handler is read
 * back from the composer by key, and a LargeButtonPreviewLambdas numbered 8 to 12 is created and
 * stored only when the slot is empty. Buttons differ by icons and by the fifth or fourth argument.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import J0.P_2
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import m0.s_2

internal class `ComposableSingletons$ButtonKt$10` : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, the mask test gives 2, so if F() holds, V() runs and nothing is
        // emitted. Any other masked value, such as 3, renders the body.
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
        // The hash is rewritten when O is set or when the value from P() no longer matches
        // currentCompositeKeyHash.
        if (composerImpl.O || composerImpl.P() != currentCompositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }
        // The modifier is stored before any handler is read. Each later read is a separate c0 with
        // its own key followed by P.
        A1_2.a(composer, materializedModifier, L0.k.d)
        val size = ButtonSize.Large
        composerImpl.c0(1502552347)
        var firstClick: Any? = composerImpl.P()
        val empty: androidx.compose.runtime.o0_2 = androidx.compose.runtime.n_2.a
        // A new handler is made and passed to n0 only when P() returned n_2.a. On later passes the
        // stored object is cast and reused, so the same handler instance is kept.
        if (firstClick === empty) {
            firstClick = LargeButtonPreviewLambdas(8)
            composerImpl.n0(firstClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onFirstClick = firstClick as () -> Unit
        composerImpl.s(false)
        // Passing size as the eighth argument is what makes these large buttons. 1916 is 2044
        // minus 128, clearing bit 7, and 12582966 is 54 plus 3 shifted by 22 for that argument.
        ButtonKt.TravelFilledButton("Button", onFirstClick, null, false, false, null, null, size, null, null, null, composer,
            12582966, 0, 1916)
        val outlined = Icons.Outlined
        val checkIcon = IconResource.ImageVector(outlined.Check)
        composerImpl.c0(1502557979)
        var secondClick: Any? = composerImpl.P()
        if (secondClick === empty) {
            secondClick = LargeButtonPreviewLambdas(9)
            composerImpl.n0(secondClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onSecondClick = secondClick as () -> Unit
        composerImpl.s(false)
        // 1404 is 1916 minus 512, so the tenth argument, checkIcon, is used.
        ButtonKt.TravelFilledButton("Button", onSecondClick, null, false, false, null, null, size, null, checkIcon, null, composer,
            12582966, 0, 1404)
        val startIcon = IconResource.ImageVector(outlined.Check)
        val endIcon = IconResource.ImageVector(outlined.Check)
        composerImpl.c0(1502566203)
        var thirdClick: Any? = composerImpl.P()
        if (thirdClick === empty) {
            thirdClick = LargeButtonPreviewLambdas(10)
            composerImpl.n0(thirdClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onThirdClick = thirdClick as () -> Unit
        composerImpl.s(false)
        // 380 also clears bit 10, so both startIcon and endIcon are passed through.
        ButtonKt.TravelFilledButton("Button", onThirdClick, null, false, false, null, null, size, null, startIcon, endIcon,
            composer, 12582966, 0, 380)
        val fourthStartIcon = IconResource.ImageVector(outlined.Check)
        val fourthEndIcon = IconResource.ImageVector(outlined.Check)
        composerImpl.c0(1502577083)
        var fourthClick: Any? = composerImpl.P()
        if (fourthClick === empty) {
            fourthClick = LargeButtonPreviewLambdas(11)
            composerImpl.n0(fourthClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onFourthClick = fourthClick as () -> Unit
        composerImpl.s(false)
        // 364 clears bit 4 for the true fifth argument, and 12607542 is 12582966 plus 24576 for
        // the same argument.
        ButtonKt.TravelFilledButton("Button", onFourthClick, null, false, true, null, null, size, null, fourthStartIcon, fourthEndIcon,
            composer, 12607542, 0, 364)
        composerImpl.c0(1502589115)
        var fifthClick: Any? = composerImpl.P()
        if (fifthClick === empty) {
            fifthClick = LargeButtonPreviewLambdas(12)
            composerImpl.n0(fifthClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onFifthClick = fifthClick as () -> Unit
        composerImpl.s(false)
        // 1908 clears bit 3, and 12586038 adds 3072, so the fourth argument, false, is used as
        // passed.
        ButtonKt.TravelFilledButton("Button", onFifthClick, null, false, false, null, null, size, null, null, null, composer,
            12586038, 0, 1908)
        // Ends the sequence begun by g0. Every c0 above is followed by its own s(false), and a new
        // button needs a distinct key there.
        composerImpl.s(true)
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$ButtonKt$10`()

        // Click handlers of the preview buttons; each does nothing.
        @JvmStatic
        fun fourthButtonClick(): Unit = fourthButtonClickBody()

        @JvmStatic
        fun firstButtonClick(): Unit = firstButtonClickBody()

        @JvmStatic
        fun secondButtonClick(): Unit = secondButtonClickBody()

        @JvmStatic
        fun fifthButtonClick(): Unit = fifthButtonClickBody()

        @JvmStatic
        fun thirdButtonClick(): Unit = thirdButtonClickBody()

        private fun firstButtonClickBody(): Unit = Unit

        private fun secondButtonClickBody(): Unit = Unit

        private fun thirdButtonClickBody(): Unit = Unit

        private fun fourthButtonClickBody(): Unit = Unit

        private fun fifthButtonClickBody(): Unit = Unit
    }
}
