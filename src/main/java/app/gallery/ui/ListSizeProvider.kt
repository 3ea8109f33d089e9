package app.gallery.ui

import kotlinx.collections.immutable.ImmutableList

// Supplies the current size of the bound list; mode tells apart the two places it is created from.
class ListSizeProvider(
    val mode: Int,
    val list: ImmutableList<*>,
) : () -> Int {
    /**
     * Both branches return list.size, so mode never changes the result.
     */
    override fun invoke(): Int = when (mode) {
        0 -> list.size
        else -> list.size
    }
}
