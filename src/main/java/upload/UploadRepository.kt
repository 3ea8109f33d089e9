package upload

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.network.core.MediaUploadApiClientService

/**
 * Sends a picked image to the media API (the service's base URL) as one multipart "file" part. Not in
 * the tree; written from its caller (ServiceTask.sendRequest, the media upload use case: upload(name,
 * bytes, progress callback, auth headers)). The server answers with the stored media (id and url).
 */
class UploadRepository(private val service: MediaUploadApiClientService) {

    suspend fun upload(
        fileName: String,
        bytes: ByteArray,
        onProgress: (Long, Long) -> Unit,
        headers: Map<String, String>,
    ): ApiResults<MediaUploadResponse, TravelError> =
        service.postEitherWithProgress<String, MediaUploadResponse>(
            path = service.baseUrl + PATH,
            bytes = bytes,
            contentType = "multipart/form-data",
            onProgress = onProgress,
            headers = headers,
            fileName = fileName,
        )

    companion object {
        /** The media upload path under the media API's base URL (chosen: no file names one). */
        const val PATH = "/reviews/media/upload"
    }
}
