/*
 * Composes a column that holds a photo carousel built from at most four sample photos, as one
 * shared restartable lambda. The untyped invoke unpacks the composer and the changed bits. The
 * typed invoke emits a layout node by hand and fills it with its measure policy, locals, key hash
 * and modifier. It then composes the carousel inside that node before closing it.
 */
package app.review.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.collections.take
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ReviewPhotoCarouselLambda : Function2<Any?, Any?, Any?> {
    /**
     * The arguments must be a Composer and a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(c: Composer, changedBits: Int) {
        // Nothing changed: skip recomposition of this group
        if ((changedBits and 0xb) == 2) {
            // The skip is taken only when the composer allows it; otherwise the body runs even
            // though nothing changed.
            if (c.skipping) {
                c.skipToGroupEnd()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.d_2.g(Modifier.padding(16.dp), 220f)

        // Emit the column layout node that holds the carousel
        val measurePolicy = D.F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, c, 0)
        val currentCompositeKeyHash = c.compoundKeyHash
        val localMap = c.currentCompositionLocalMap
        val materialized = c.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        // On first composition a new node is built from the factory. On recomposition the existing
        // node is reused. Either way, endNode below must close it.
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered in a slot, so it is pushed to the node only when the node is
        // new or the hash has changed.
        if (c.inserting || c.rememberedValue() != currentCompositeKeyHash) {
            c.updateRememberedValue(currentCompositeKeyHash)
            c.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)

        val photos = com.google.android.gms.internal.measurement.g2_2.c0(samplePhotos.take(4))
        c.startReplaceableGroup(1034267847)
        var remembered = c.rememberedValue()
        // Empty marks the first composition, so the click handler is created once and then read
        // back from the slot on later recompositions.
        if (remembered == Composer.Empty) {
            remembered = ActionHandler(4)
            c.updateRememberedValue(remembered)
        }
        val onPhotoClick = remembered as Function1<*, *>
        c.endReplaceableGroup()
        ReviewPhotoCarousel(photos, null, onPhotoClick, null, null, c, 432, 24)
        // This closes the node opened by startReusableNode, after the carousel has been composed
        // as its child.
        c.endNode()
    }

    companion object {
        @JvmField
        val instance = ReviewPhotoCarouselLambda()
    }
}
