/*
 * Extends LoginSession to turn an artifact response's two cookies into a profile string fetched
 * through userRepository.
 */
package app.auth.session2

import app.flow2.LoginSession
import r10.one.auth.ArtifactResponse
import r10.one.auth.raCookie
import r10.one.auth.rzCookie

suspend fun LoginSession.cookieSession(
    response: ArtifactResponse,
): String? {

    val raCookie: String? =
        response.raCookie

    val rzCookie: String? =
        response.rzCookie

    // If either cookie is missing, the function returns null before any repository call.
    if (raCookie == null || rzCookie == null) {
        return null
    }

    return userRepository.fetchProfile(
        raCookie,
        rzCookie,
    )
}
