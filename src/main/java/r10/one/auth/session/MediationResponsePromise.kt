/*
 * Pairs the callback PendingIntent with the deferred it eventually completes.
 */
package r10.one.auth.session

import android.app.PendingIntent
import kotlinx.coroutines.Deferred

internal data class MediationResponsePromise(
    val pendingIntent: PendingIntent,
    val result: Deferred<MediationResponse>
)
