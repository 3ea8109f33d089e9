package usecase

import app.profile.models.MinimalUserInfo
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.flow.Flow

/**
 * Gives the search data layer the signed-in user's info (email, name, fId); null while nobody is signed in (a guest).
 * Written from its callers in the search part, which read repository.userInfo and repository.accessToken (sent with GET /ds/filters). The session that
 * feeds the flow (app.auth.session AuthSessionManager) is not in the build yet.
 */
class GetUserInfoUseCase(val repository: Repository) {
    class Repository(val userInfo: Flow<MinimalUserInfo?>, val accessToken: Flow<AccessToken?>)
}
