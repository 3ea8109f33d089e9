/*
 * Composable lambda that emits one layout node tagged "Container" and composes content inside it.
 * It follows the same steps as ContainerContentLambda, but the modifier is only the tagged base,
 * with no state-derived addition.
 */
package app.compose.ui

import androidx.compose.runtime.A1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import kotlin.jvm.internal.Lambda

class ContainerWrapperLambda(
    val content: Function2<o_2, Int, Unit>
) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {

    override fun invoke(composer: o_2, changed: Int) {
        // changed with low bits 2 may skip through V when F returns true; 0 or 3 always emits.
        if ((changed and 3) == 2) {
            val impl = composer as t_2
            if (impl.F()) {
                impl.V()
                return
            }
        }
        val context = androidx.compose.ui.layout.a_2.c(m0.p_2.d, "Container")
        val measurePolicy = D.v_2.c(m0.c_2.a, true)
        val keyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composer, 0)
        val impl = composer as t_2
        val localMap = impl.o()
        // The plain tagged modifier is materialized directly.
        val materialized = m0.a_2.c(composer, context)
        val constructor = L0.k.b
        // Create a new node when inserting, otherwise reuse the current one
        impl.g0()
        if (impl.O) {
            impl.n(constructor)
        } else {
            impl.q0()
        }
        A1_2.a(composer, measurePolicy, L0.k.f)
        A1_2.a(composer, localMap, L0.k.e)
        val setKeyHash = L0.k.g
        // The key hash is written on insertion or when it differs from the stored value.
        if (impl.O || impl.P() != keyHash) {
            kotlin.collections.unsigned.a_2.z(keyHash, impl, keyHash, setKeyHash)
        }
        A1_2.a(composer, materialized, L0.k.d)
        // content is composed inside the node before s(true).
        content.invoke(composer, 0)
        impl.s(true)
    }
}
