package app.auth.session2

import app.flow2.LoginSession
import r10.one.auth.ArtifactResponse
import r10.one.auth.getRaCookie
import r10.one.auth.getRzCookie

suspend fun LoginSession.cookieSession(
    response: ArtifactResponse,
): String? {

    val raCookie: String? =
        getRaCookie(response)

    val rzCookie: String? =
        getRzCookie(response)

    // Both cookies are required. If either is missing, fetchProfile is never called and null is
    // returned.
    if (raCookie == null || rzCookie == null) {
        return null
    }

    return userRepository.fetchProfile(
        raCookie = raCookie,
        rzCookie = rzCookie,
    )
}
