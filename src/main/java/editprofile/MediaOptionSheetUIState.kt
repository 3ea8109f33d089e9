/*
 * Visibility of the media option sheet and the image category it serves.
 */
package editprofile

internal data class MediaOptionSheetUIState(
    val isShow: Boolean = false,
    val type: ImageCategory = ImageCategory.PROFILE,
)
