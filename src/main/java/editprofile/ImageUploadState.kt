package editprofile

/** The editor's image upload: none running, uploading, or failed. Written from the view model's uses. */
internal sealed interface ImageUploadState {
    data object Idle : ImageUploadState

    data object Uploading : ImageUploadState

    data object Failed : ImageUploadState
}

/** The image a pick is for: the profile icon or the cover. Written from its callers (view model, MediaUploadState, result callbacks). */
enum class ImageCategory {
    PROFILE,
    COVER,
}
