package upload

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.network.core.BaseNetworkService

/**
 * Sends a picked image to the review server as one multipart "file" part. Not in the tree; written
 * from its caller (ServiceTask.sendRequest, the media upload use case: upload(name, bytes, progress
 * callback, auth headers)). The server answers with the stored media (id and url).
 */
class UploadRepository(private val service: BaseNetworkService) {

    suspend fun upload(
        fileName: String,
        bytes: ByteArray,
        onProgress: (Long, Long) -> Unit,
        headers: Map<String, String>,
    ): ApiResults<MediaUploadResponse, TravelError> =
        service.postEitherWithProgress<TravelError, MediaUploadResponse>(
            path = PATH,
            bytes = bytes,
            contentType = "multipart/form-data",
            onProgress = onProgress,
            headers = headers,
            fileName = fileName,
        )

    companion object {
        /** The review server's media upload path (relative to the review API base). */
        const val PATH = "/reviews/media/upload"
    }
}
