package app.overlay

import app.map.HotelClusterItem

/**
 * Equality still compares the whole item; only hashing narrows to the id.
 */
internal data class ItemRow(
    internal val item: HotelClusterItem,
) : MapItem() {
    // The hash only depends on the item's id.
    override fun hashCode(): Int = item.id.hashCode()

    override fun toString(): String = "Item(item=$item)"
}
