package media.upload.compose

/**
 * One cell of MediaUploadColumnGridComponent: the add button, a medium, or an empty placeholder.
 */
sealed class MediaUploadGridItem
