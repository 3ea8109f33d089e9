/*
 * When invoked with a placement scope, passes that scope together with items and groupMap to the
 * builder's g.
 */
package app.search.ui

import androidx.compose.ui.layout.Placeable
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda

class GroupedMapLambda(
    val builder: app.motion.M_2,
    val items: List<*>,
    val groupMap: LinkedHashMap<*, *>,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        this.builder.g(scope, this.items, this.groupMap)
    }
}
