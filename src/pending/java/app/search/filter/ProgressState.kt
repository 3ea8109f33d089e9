/*
 * Maps a list-valued ApiResult to a ProgressState, passing either the list or an empty list
 * through g2_2.c0.
 */
package app.search.filter

import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

/**
 * Both branches call g2_2.c0, so only the second field, null on success, marks a failure.
 */
internal val progressStateMapper: suspend (ApiResult<TravelError, List<*>>) -> ProgressState = { result ->
    when (result) {
        is Success -> ProgressState(g2_2.c0(result.value), null)
        is Failure -> ProgressState(g2_2.c0(emptyList<Any>()), result.error)
    }
}
