/*
 * Draws a column of three ContentAccordion_3f6hBDE samples on a background; each gets a label, a
 * Boolean, a toggle callback and one of the description lambdas from
 * ContentAccordionComposableSingletons. The method lays out the column node, then creates or
 * reuses each callback in a composer slot before its call. The first and third accordions use the
 * label ラベル and differ only in the Boolean, false then true. The second builds its label from an
 * HTML string.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import t0.Q_2

internal object ContentAccordionComposable4 : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000b) == 2) {
            val skipping = composer as ComposerImpl
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        // Unlike the chip sample, the modifier comes straight from the background with no a_2.l
        // step, and 16f is used only in D.o_2.g for the measure policy.
        val background = androidx.compose.foundation.a_2.b(m0.p_2.d, t0.t_2.f, Q_2.a)
        val measurePolicy = D.F_2.columnMeasurePolicy(D.o_2.g(16f), m0.c_2.m, composer, 6)
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composer, 0)
        val impl = composer as ComposerImpl
        val localMap = impl.o()
        val modifier = m0.a_2.c(composer, background)
        val factory = L0.k.b
        // Column layout node: created while inserting, reused otherwise
        impl.g0()
        if (impl.O) {
            impl.n(factory)
        } else {
            impl.q0()
        }
        A1_2.a(composer, measurePolicy, L0.k.f)
        A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        if (impl.O || impl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        // Each toggle callback ignores its Boolean and does nothing. It is built only when the
        // slot holds empty and is then stored with n0, so the same instance is passed on later
        // passes, and no state in this method changes on toggle.
        var onToggleFirstSlot = D2_2.l(composer, modifier, L0.k.d, impl, -1156884773)
        val empty = androidx.compose.runtime.n_2.a
        if (onToggleFirstSlot === empty) {
            onToggleFirstSlot = { _: Boolean -> }
            impl.n0(onToggleFirstSlot)
        }
        val onToggleFirst = onToggleFirstSlot as Function1<Boolean, Unit>
        impl.s(false)
        val singletons = ContentAccordionComposableSingletons
        ContentAccordion_3f6hBDE(
            "ラベル",
            false,
            onToggleFirst,
            null,
            0L,
            null,
            singletons.lambda_1,
            composer,
            1573302,
            56
        )
        // The string holds a <br> between its two lines and goes through toHtmlAnnotatedString
        // with t0.t_2.m. The e member of the result becomes the second accordion's label.
        val text = "First Line <br>Second Line".toHtmlAnnotatedString(t0.t_2.m).e
        impl.c0(-1156875397)
        var onToggleSecondSlot = impl.P()
        if (onToggleSecondSlot === empty) {
            onToggleSecondSlot = { _: Boolean -> }
            impl.n0(onToggleSecondSlot)
        }
        val onToggleSecond = onToggleSecondSlot as Function1<Boolean, Unit>
        impl.s(false)
        ContentAccordion_3f6hBDE(
            text,
            false,
            onToggleSecond,
            null,
            0L,
            null,
            singletons.lambda_2,
            composer,
            1573296,
            56
        )
        impl.c0(-1156868453)
        var onToggleThirdSlot = impl.P()
        if (onToggleThirdSlot === empty) {
            onToggleThirdSlot = { _: Boolean -> }
            impl.n0(onToggleThirdSlot)
        }
        val onToggleThird = onToggleThirdSlot as Function1<Boolean, Unit>
        impl.s(false)
        ContentAccordion_3f6hBDE(
            "ラベル",
            true,
            onToggleThird,
            null,
            0L,
            null,
            singletons.lambda_3,
            composer,
            1573302,
            56
        )
        impl.s(true)
    }
}
