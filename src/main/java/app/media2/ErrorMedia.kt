package app.media2

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import network.upload.MediaType

/** Why a picked image is refused (the profile editor's messages). Written from the editor's view model. */
enum class ErrorMedia {
    AspectRatioInvalid,
    IntrinsicSizeInvalid,
    FileSizeExceeded,
}

/** An image check's answer: whether it passes, what was read and, if not, why. */
data class ImageValidationResult(val isValid: Boolean, val mediaInfo: MediaInfo, val errorType: ErrorMedia?)

/**
 * Checks a picked image: a type outside [allowed] or one whose pixel size can't be read is
 * IntrinsicSizeInvalid, one over the upload limit FileSizeExceeded. (No aspect-ratio limit is named
 * anywhere, so none is checked.)
 */
fun Context.validateImage(uri: Uri, allowed: List<MediaType>): ImageValidationResult {
    val info = uriToMediaInfo(uri)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
    val error = when (info.validate(allowed).errorType) {
        MediaError.SIZE_LIMITED -> ErrorMedia.FileSizeExceeded
        null -> if (bounds.outWidth <= 0 || bounds.outHeight <= 0) ErrorMedia.IntrinsicSizeInvalid else null
        else -> ErrorMedia.IntrinsicSizeInvalid
    }
    return ImageValidationResult(error == null, info, error)
}

/** Gives back every read permission the app holds on picked content. */
fun Context.releasePersistableUris() = contentResolver.persistedUriPermissions.forEach {
    contentResolver.releasePersistableUriPermission(it.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
