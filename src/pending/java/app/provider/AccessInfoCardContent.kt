/*
 * A composable lambda object taking a Composer and a changed-flags int. It builds one layout node
 * through the composer and places an AccessInfoCard inside it, with a fixed Location (35.6657,
 * 139.7374) and fixed text. The measure policy, local map, key hash and modifier are applied to
 * the node before the card content is emitted.
 */
package app.provider

import jp.co.valvilio.travel.andro.location.data.Location

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

object AccessInfoCardContent : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // With p2 of 2 or 6, the mask 0xB yields 2. If F() also returns true, only V() runs and no
        // node is emitted.
        if ((p2 and 0xB) == 2 && (p1 as ComposerImpl).F()) {
            p1.V()
        } else {
            // Emits a layout node that holds the card
            val modifier = androidx.compose.foundation.layout.d_2.s(m0.p_2.d, 358)
            val measurePolicy = D.v_2.c(m0.c_2.a, false)
            val currentCompositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(p1, 0)
            val composerImpl = p1 as ComposerImpl
            val localMap = composerImpl.o()
            val materialized = m0.a_2.c(p1, modifier)
            val constructor = L0.k.b
            val applier = composerImpl.a
            composerImpl.g0()
            // The same O flag checked here also forces the key-hash write below.
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.q0()
            }
            androidx.compose.runtime.A1_2.a(p1, measurePolicy, L0.k.f)
            androidx.compose.runtime.A1_2.a(p1, localMap, L0.k.e)
            val setCompositeKeyHash = L0.k.g
            // The hash is written only for a new node or when P() differs from the hash read
            // earlier.
            if (composerImpl.O || composerImpl.P() != currentCompositeKeyHash) {
                kotlin.collections.unsigned.a_2.z(
                    currentCompositeKeyHash,
                    composerImpl,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.compose.runtime.A1_2.a(p1, materialized, L0.k.d)
            // The flags argument is Location.$stable shifted left by three, combined with 0x186;
            // the trailing 8 is passed as the last int.
            AccessInfoCard(
                null,
                Location(35.6657, 139.7374),
                "abcdefgh ijklmnopqr stuvwxyz",
                null,
                p1,
                Location.`$stable` shl 3 or 0x186, 8,
            )
            composerImpl.s(true)
        }
    }
}
