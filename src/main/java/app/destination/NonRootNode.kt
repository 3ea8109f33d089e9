package app.destination

import jp.co.valvilio.travel.andro.search.data.Area

/** A non-root area node. */
data class NonRootNode(val area: Area) : AreaNode {
    /**
     * Overrides the data class default so the output reads NonRoot(...).
     */
    override fun toString(): String = "NonRoot(area=$area)"
}
