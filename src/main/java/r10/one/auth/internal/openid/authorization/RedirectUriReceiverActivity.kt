package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import r10.one.auth.AuthorizationError
import r10.one.auth.AuthorizationRequestError
import r10.one.auth.ErrorCode
import r10.one.auth.toIntent

/**
 * The redirect handler of the interactive (Custom Tab) authorization: the browser opens
 * `<package>://localhost/oauth-callback?code=...&state=...` here, and the response (or the OAuth error)
 * goes to [AuthService.pendingCompletion], the token request service, as a Prompt.NONE redirect does.
 */
class RedirectUriReceiverActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val request = AuthService.pendingRequest
        val completion = AuthService.pendingCompletion
        if (uri != null && request != null && completion != null) {
            AuthService.pendingRequest = null
            AuthService.pendingCompletion = null
            AuthService.pendingCancel = null
            completion.send(this, 0, callbackIntent(uri, request))
        }
        finish()
    }

    private fun callbackIntent(uri: Uri, request: AuthorizationRequest): Intent {
        if (uri.queryParameterNames.contains("error")) {
            return AuthorizationError.fromOAuthRedirect(uri).toIntent()
        }
        val response = AuthorizationResponse.Builder(request).fromUri(uri).build()
        // The state must come back exactly as it was sent.
        if (request.state != response.state) {
            return AuthorizationRequestError(ErrorCode.IDGA0012, "Response state param did not match request state").toIntent()
        }
        return response.toIntent().apply { data = uri }
    }
}
