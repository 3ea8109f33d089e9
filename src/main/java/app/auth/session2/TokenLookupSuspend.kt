package app.auth.session2

import app.flow2.LoginSession
import app.profile.models.BranoNexImageResponse
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

/**
 * Any Failure from fetchBranoNex becomes null, and its error detail is dropped.
 */
suspend fun LoginSession.tokenLookup(): BranoNexImageResponse? =
    when (
        val result =
            profileClient.fetchBranoNex()
    ) {
        is Success -> result.value
        is Failure -> null
    }
