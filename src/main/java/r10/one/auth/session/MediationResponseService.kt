/*
 * Hands mediation results back to a waiting caller through a started service.
 * listenForMediationResponse stores a fresh deferred in shared static state and returns it with a
 * PendingIntent aimed at this service. Each delivered intent completes that deferred with failure
 * when it carries an error, otherwise with success when it carries a pending session. A new listen
 * cancels any unfinished earlier one and drops the old lifecycle observer. The observer cancels
 * the session when its activity restarts after a stop while authorization is running.
 */
package r10.one.auth.session

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import r10.one.auth.getError
import r10.one.auth.getPendingSession
import r10.one.auth.internal.openid.authorization.AuthorizationManagementActivity

internal class MediationResponseService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { nonNullIntent ->
            val error = nonNullIntent.getError()
            // An error takes precedence over a pending session, and an intent with neither leaves
            // the deferred untouched.
            when {
                error != null -> {
                    val failure = MediationFailed(error)
                    // complete has no effect on an already completed or cancelled deferred, so
                    // repeat deliveries change nothing.
                    completable.get()?.complete(failure)
                }
                else -> nonNullIntent.getPendingSession()?.let { pendingSession ->
                    val success = MediationSucceeded(pendingSession)
                    completable.get()?.complete(success)
                }
            }
        }
        // Asks the system to restart the service and redeliver the last intent if the process is
        // killed.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
    }

    companion object {
        private val completable = AtomicReference<CompletableDeferred<MediationResponse>?>()
        private val atomicObserver = AtomicReference<ActivityLifecycleObserver?>()
        private val atomicActivityWeakRef = AtomicReference<WeakReference<FragmentActivity>?>()

        private fun cancelActiveSession(activity: FragmentActivity?) {
            completable.get()?.let { active ->
                if (!active.isCompleted && !active.isCancelled) {
                    active.cancel(CancellationException("Another mediation has been started"))
                }
            }
            activity?.let {
                removeActivityLifecycleObserver(it, atomicObserver.get())
            }
        }

        private fun observeActivityLifecycle(activity: FragmentActivity) =
            ActivityLifecycleObserver(activity).also { observer ->
                Handler(Looper.getMainLooper()).post {
                    activity.lifecycle.addObserver(observer)
                }
            }

        private fun removeActivityLifecycleObserver(
            fragmentActivity: FragmentActivity?,
            observer: ActivityLifecycleObserver?
        ) {
            if (fragmentActivity != null && observer != null) {
                Handler(Looper.getMainLooper()).post {
                    fragmentActivity.lifecycle.removeObserver(observer)
                }
            }
            // These are cleared immediately, even though the observer itself is removed later on
            // the main thread.
            atomicObserver.set(null)
            atomicActivityWeakRef.set(null)
        }

        @SuppressLint("InlinedApi")
        fun listenForMediationResponse(activity: FragmentActivity): MediationResponsePromise {
            // Cancels through the previously registered activity while it is still reachable,
            // otherwise through the new one.
            cancelActiveSession(atomicActivityWeakRef.get()?.get() ?: activity)
            atomicActivityWeakRef.set(WeakReference(activity))
            val result = CompletableDeferred<MediationResponse>()
            completable.set(result)
            atomicObserver.set(observeActivityLifecycle(activity))
            // The same context, request code 0 and an identical intent yield the same
            // PendingIntent each time; FLAG_MUTABLE lets the sender fill in the result extras.
            val pendingIntent = PendingIntent.getService(
                activity,
                0,
                Intent(activity, MediationResponseService::class.java),
                PendingIntent.FLAG_MUTABLE
            )
            return MediationResponsePromise(pendingIntent, result)
        }

        internal class ActivityLifecycleObserver(activity: FragmentActivity) : DefaultLifecycleObserver {
            private val activityWeakRef = WeakReference(activity)
            private var atomicWasStopped = AtomicReference(false)

            override fun onStart(owner: LifecycleOwner) {
                // Only a restart following onStop triggers cancellation, and only while
                // isOMNIAuthRunning reports true; the flag resets only when cancellation fires.
                if (atomicWasStopped.get() && AuthorizationManagementActivity.isOMNIAuthRunning()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        cancelActiveSession(activityWeakRef.get())
                    }
                    atomicWasStopped.set(false)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                atomicWasStopped.set(true)
            }
        }
    }
}
