/*
 * Bundles the user-info reference, provider API client and service task that SearchFlowLambda
 * reads from.
 */
package app.search.flow2

import provider.data.ProviderApiClient
import app.data.ServiceTask
import app.auth.session2.UserRepositoryRef

class SearchParams(
    val getUserInfoUseCase: UserRepositoryRef,
    val providerApiClient: ProviderApiClient,
    val searchRequest: ServiceTask
)
