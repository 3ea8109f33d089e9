package app.media2

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import java.time.Duration
import network.upload.MediaType

/** Largest image accepted for upload. */
const val MAX_IMAGE_SIZE_BYTES: Long = 20L * 1024 * 1024

/** Largest video accepted for upload. */
const val MAX_VIDEO_SIZE_BYTES: Long = 100L * 1024 * 1024

/** Longest video accepted for upload. */
val MAX_VIDEO_DURATION: Duration = Duration.ofSeconds(60)

/**
 * Reads name, size and MIME type of [uri] from the content resolver, and the duration when it is
 * a video. Values that cannot be read stay null (size 0).
 */
fun Context.uriToMediaInfo(uri: Uri): MediaInfo {
    var fileName: String? = null
    var size = 0L
    runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) fileName = cursor.getString(nameIndex)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
    }
    val mimeType = runCatching { contentResolver.getType(uri) }.getOrNull()
    val videoDuration = if (mimeType?.startsWith("video/") == true) {
        runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(this, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                    ?.let { Duration.ofMillis(it) }
            } finally {
                retriever.release()
            }
        }.getOrNull()
    } else {
        null
    }
    return MediaInfo(fileName, size, mimeType, videoDuration)
}

/**
 * Checks the medium against the [allowed] types and the size and duration limits; the first
 * failing rule gives the error.
 */
fun MediaInfo.validate(allowed: List<MediaType>): MediaValidationResult {
    val type = when {
        mimeType?.startsWith("image/") == true -> MediaType.IMAGE
        mimeType?.startsWith("video/") == true -> MediaType.VIDEO
        else -> MediaType.UNKNOWN
    }
    val error = when {
        type == MediaType.UNKNOWN || type !in allowed -> MediaError.NOT_SUPPORTED
        type == MediaType.IMAGE && size > MAX_IMAGE_SIZE_BYTES -> MediaError.SIZE_LIMITED
        type == MediaType.VIDEO && size > MAX_VIDEO_SIZE_BYTES -> MediaError.SIZE_LIMITED
        type == MediaType.VIDEO && videoDuration != null && videoDuration > MAX_VIDEO_DURATION -> MediaError.DURATION_LIMITED
        else -> null
    }
    return MediaValidationResult(error == null, this, error)
}
