/*
 * Measures key through measurer, using 0 for both sizes when key is null, then stores a value
 * built from width and height in outer.packedSize and the key in outer.lastKey.
 */
package app.lambdas

import app.semantics.SemanticsKey
import kotlin.jvm.internal.Lambda

class ItemLayoutLambda(
    val outer: CalendarComponentsKt,
    val measurer: EmptyMarker,
) : Lambda<Unit>(1), Function1<SemanticsKey?, Unit> {
    override fun invoke(key: SemanticsKey?) {
        val itemWidth = key?.let { measurer.widthOf(it) } ?: 0
        val itemHeight = key?.let { measurer.heightOf(it) } ?: 0
        outer.packedSize = androidx.collection.m_2(androidx.collection.m_2.a(itemWidth, itemHeight))
        outer.lastKey = key
    }
}
