/*
 * Pairs a validity flag with the checked MediaInfo and an optional MediaError.
 */
package app.media2

data class MediaValidationResult(
    val isValid: Boolean,
    val mediaInfo: MediaInfo,
    val errorType: MediaError?
)
