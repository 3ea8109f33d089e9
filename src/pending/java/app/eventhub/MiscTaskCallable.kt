/*
 * Runs one of several fixed calls, chosen by kind, against a single untyped target. Kind 0 reads
 * the hub's pendingRequest, and kinds 1 to 4 call into CrashlyticsCore, FirebaseInstallations,
 * RemoteConfigComponent and ConfigStorageClient. Any other kind hands out an alarm id. The target
 * must have the type that its kind casts to, or call throws ClassCastException.
 */
package app.eventhub

import app.data.Preference
import app.work.EventListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.util.concurrent.Callable

internal class MiscTaskCallable(
    private val target: Any?,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> {
            val b = target as SurfaceBackdropPreview
            b.pendingRequest
        }
        1 -> CrashlyticsCore.b(target as CrashlyticsCore)
        2 -> FirebaseInstallations.a(target as FirebaseInstallations)
        3 -> (target as RemoteConfigComponent).getDefault()
        4 -> (target as ConfigStorageClient).read()
        else -> nextAlarmManagerId(target as EventListener)
    }

    // Returns the stored alarm id and stores the following one, wrapping to 0 after Int.MAX_VALUE
    private fun nextAlarmManagerId(listener: EventListener): Int {
        val db = listener.workDatabase
        val currentId = db.l().getLongValue("next_alarm_manager_id")
        // A missing stored value counts as 0. Example: a stored 5 returns 5 and stores 6.
        val result = if (currentId != null) currentId.toInt() else 0
        val nextId = if (result != Int.MAX_VALUE) result + 1 else 0
        db.l().insertPreference(Preference(nextId.toLong(), "next_alarm_manager_id"))
        return result
    }
}
