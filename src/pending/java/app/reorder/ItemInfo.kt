package app.reorder

import app.axis.TypeInfoFactory
import app.gestures.CarServiceSerializer
import app.list.ItemLayout
import app.list.ItemLayoutImpl
import app.units.SurfaceBackdropPreview

/**
 * Holds a list item's layout together with the orientation used to turn its
 * position and extent into packed offsets.
 */
class ItemInfo(val layout: ItemLayout, val orientation: CarServiceSerializer) {

    fun size(): Int {
        // This throws ClassCastException unless layout is an ItemLayoutImpl. offset and axisOffset
        // make the same cast.
        return (this.layout as ItemLayoutImpl).size
    }

    /**
     * Returns the item's position packed into an offset for [orientation].
     */
    fun offset(): Long {
        val item = this.layout as ItemLayoutImpl
        val position = item.position
        return TypeInfoFactory.offsetFor(this.orientation, position)
    }

    /**
     * Returns the item's extent packed into the second coordinate for the first
     * orientation and into the first coordinate for the second.
     */
    fun axisOffset(): Long {
        val item = this.layout as ItemLayoutImpl
        val extent = item.extent
        // With extent 40, ordinal 0 gives pack(0, 40) and ordinal 1 gives pack(40, 0). Any other
        // ordinal throws.
        return when (this.orientation.ordinal) {
            0 -> SurfaceBackdropPreview.pack(0, extent)
            1 -> SurfaceBackdropPreview.pack(extent, 0)
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
