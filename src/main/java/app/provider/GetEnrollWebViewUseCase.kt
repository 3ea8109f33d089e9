package app.provider

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import provider.data.EnrollFormData
import provider.data.ProviderApiClient

/**
 * Loads the membership enrollment form for the enroll web view (written from its callers: the
 * compiled view-model builder sets getUserInfoUseCase and providerApiClient; StateFlowCollector
 * calls it with the form data). A signed-in member's token goes along.
 */
class GetEnrollWebViewUseCase(
    val getUserInfoUseCase: UserRepositoryRef,
    val providerApiClient: ProviderApiClient,
) {
    suspend operator fun invoke(formData: EnrollFormData): ApiResults<String, TravelError> {
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        return providerApiClient.fetchEnrollForm(formData, userInfo?.accessToken)
    }
}
