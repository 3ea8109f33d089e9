package app.gallery

import app.profile.models.BranoNex
import provider.data.GalleryCategory

/**
 * A null branoNex makes the screen skip the bonus level row.
 */
internal data class LoadedState(
    val gallery: List<GalleryCategory>,
    val branoNex: BranoNex?,
) : GalleryState {
    override fun toString() = "Loaded(gallery=$gallery, branoNex=$branoNex)"
}
