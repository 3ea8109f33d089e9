/*
 * Emits one layout node that centers content with a box measure policy. The modifier comes from
 * d_2.p applied to SizeTokens.MIN_WIDTH and MIN_HEIGHT and is materialized before the node starts.
 * The node then receives its measure policy, locals, key hash and modifier in that order. Content
 * is composed inside it, and s(true) ends it.
 */
package app.sheet

import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import box.BoxPolicies
import node.NodeSetters
import tokens.SizeTokens
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierMaterializer

class CenteredContentLambda(
    private val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.d_2.p(
            ModifierCompanion.INSTANCE,
            SizeTokens.MIN_WIDTH,
            SizeTokens.MIN_HEIGHT,
        )
        val measurePolicy = BoxPolicies.measurePolicy(Alignment.CENTER, false)
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as t_2
        val localMap = composerImpl.o()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val constructor = NodeSetters.CONSTRUCTOR
        val applier = composerImpl.a
        // Emit the layout node holding the content
        composerImpl.g0()
        // n(constructor) runs when O is set and q0() runs otherwise; O also forces the key hash
        // write below.
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.q0()
        }
        A1_2.a(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
        A1_2.a(composer, localMap, NodeSetters.SET_LOCALS)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        // The hash is rewritten only when O is set or when P() differs from it.
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        A1_2.a(composer, materialized, NodeSetters.SET_MODIFIER)
        content(composer, 0)
        composerImpl.s(true)
    }
}
