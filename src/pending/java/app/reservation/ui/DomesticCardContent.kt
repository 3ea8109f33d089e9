/*
 * Content lambda that emits a column layout node and, inside it, a DomesticDpCard in the UPCOMING
 * state for upcomingCard. The untyped invoke unboxes the Composer and the changed mask, then
 * delegates to the typed invoke, which either skips the whole group or rebuilds the node and its
 * child. Three callbacks are stored in the composition on the first run and read back on later
 * runs, so the card keeps the same instances across recompositions.
 */
package app.reservation.ui

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.review.ui2.IndexedCallback
import app.reservation.data.DomesticDpReservation

class DomesticCardContent(
    val upcomingCard: DomesticDpReservation?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as Composer, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // To skip, the 0xb bits must equal 2. So changed = 2 may skip, while 3 (bit 0 set) or 10
        // (bit 3 set) never does, and even then only while the composer is skipping.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val companion = m0.p_2.d
        val modifier = com.google.android.gms.internal.measurement.D2_2.t(TravelTheme, composer, TravelTheme.`$stable`, companion)
        val measurePolicy = D.F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as ComposerImpl
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = m0.a_2.c(composer, modifier)
        val factory = L0.k.b
        composerImpl.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node at this position
        // is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.A1_2.a(composer, measurePolicy, L0.k.f)
        androidx.compose.runtime.A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The key hash is written only on insertion or when the remembered value differs, so
        // recomposition does not rewrite an unchanged hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.A1_2.a(composer, materialized, L0.k.d)
        val status = FilterModel.UPCOMING
        composerImpl.startReplaceGroup(750908476)
        var remembered = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.n_2.a
        // Sentinel check: the callback is built only when nothing is remembered in this slot yet.
        if (remembered === empty) {
            remembered = IndexedCallback(15)
            composerImpl.updateRememberedValue(remembered)
        }
        val function = remembered as Function2<*, *, *>
        var remembered1 = I3.a_2.f(750911775, composerImpl, false)
        if (remembered1 === empty) {
            remembered1 = DomesticCardCallback(5)
            composerImpl.updateRememberedValue(remembered1)
        }
        val function1 = remembered1 as Function1<*, *>
        var remembered2 = I3.a_2.f(750913151, composerImpl, false)
        if (remembered2 === empty) {
            remembered2 = DomesticCardCallback(6)
            composerImpl.updateRememberedValue(remembered2)
        }
        val function2 = remembered2 as Function1<*, *>
        composerImpl.s(false)
        DomesticDpCardKt.DomesticDpCard(status, upcomingCard, function, function1, function2, "", null, composer, 224710, 64)
        composerImpl.s(true)
    }
}
