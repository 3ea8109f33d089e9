/*
 * Map item wrapping one cluster, with data-class equality and hashing.
 */
package app.overlay

import clustering.Cluster

internal data class ClusterItem(
    internal val cluster: Cluster,
) : MapItem() {
    override fun toString(): String = "Cluster(cluster=$cluster)"
}
