/*
 * Adds logout form parameters: the session refresh token with its type hint, plus the client id.
 */
package r10.one.auth

import io.ktor.http.ParametersBuilder

internal class LogoutParametersLambda(
    private val session: SessionImpl
) : (ParametersBuilder) -> Unit {
    public override operator fun invoke(parameters: ParametersBuilder) {
        parameters.append("token", session.refreshToken.value)
        parameters.append("token_type_hint", "central_refresh_token")
        parameters.append("client_id", session.clientId)
    }

}
