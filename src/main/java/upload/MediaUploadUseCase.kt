package upload

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import kotlinx.coroutines.flow.first

/**
 * The media upload use case of the review form: the signed-in user's token as the auth header, then
 * the upload. In the tree it is one role of the merged app.data.ServiceTask (sendRequest); written
 * from that role and from its caller (ReviewPostViewModel.uploadMedia).
 */
class MediaUploadUseCase(
    private val uploadRepository: UploadRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    suspend fun requestData(fileName: String, bytes: ByteArray, onProgress: () -> Unit): ApiResults<MediaUploadResponse, TravelError> {
        // Only the first emitted user info is used; without one the header is built from no token.
        val headers = getUserInfoUseCase.userRepository.userInfo.first()?.accessToken.toAuthHeader()
        // The progress callback is told of each step; the byte counts are not passed on
        return uploadRepository.upload(fileName, bytes, { _, _ -> onProgress() }, headers)
    }
}
