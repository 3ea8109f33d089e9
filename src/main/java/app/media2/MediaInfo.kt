/*
 * Holds a media file's name, byte size, MIME type and optional video duration.
 */
package app.media2

import java.time.Duration

data class MediaInfo(
    val fileName: String?,
    val size: Long,
    val mimeType: String?,
    val videoDuration: Duration?
)
