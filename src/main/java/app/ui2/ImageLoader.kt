package app.ui2

/**
 * The image library NetworkImage loads with. Not in the tree; written from its callers
 * (NetworkImage and the screens that pass ImageLoader.COIL).
 */
enum class ImageLoader {
    GLIDE,
    COIL,
    FRESCO,
}
