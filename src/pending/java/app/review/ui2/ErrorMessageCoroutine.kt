/*
 * Picks the caller-supplied string that matches the error's type and passes it to
 * snackbarHostState.d with y6_2.Long as the duration. The caller resolves both strings beforehand.
 */
package app.review.ui2

import X.L6_2
import X.y6_2
import jp.co.valvilio.travel.andro.common.error.TravelError

suspend fun ErrorMessageCoroutine(
    error: TravelError,
    snackbarHostState: L6_2,
    networkErrorResource: String,
    otherErrorResource: String,
) {
    val resource = when (error) {
        is TravelError.Network -> networkErrorResource
        is TravelError.Other -> otherErrorResource
    }
    snackbarHostState.d(
        resource,
        duration = y6_2.Long,
    )
}
