/*
 * Requests a Play Integrity token for a fixed nonce and passes it to an AssertionCallback as a
 * client assertion, or passes null on failure. The constructor is private, so instances come from
 * the companion's create overloads. attest waits on the integrity task alone. attestTimeout also
 * runs a coroutine timer that counts seconds, and whichever finishes first, the task or the timer,
 * delivers the single result.
 */
package r10.one.auth.assertions.playintegrity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import r10.one.auth.ClientAssertionBuilder

class PlayIntegrityHelper private constructor(
    private val context: Context,
    private val nonce: String,
    private val cloudProjectNumber : Long?,
    val timeout: UInt) {

    companion object {
        /**
         * Leaves cloudProjectNumber null, so attestTimeout sets no project number on its request.
         */
        fun create(context: Context, nonce: String, timeout : UInt) : PlayIntegrityHelper {
            return PlayIntegrityHelper(context, nonce, null, timeout)
        }
        fun create(context: Context, nonce: String, cloudProjectNumber : Long?, timeout: UInt) : PlayIntegrityHelper {
            return PlayIntegrityHelper(context, nonce, cloudProjectNumber, timeout)
        }
    }

    /**
     * Has no timeout: the callback runs only when the task succeeds or fails. The request carries
     * only the nonce, even when a cloud project number was supplied.
     */
    fun attest(callback: AssertionCallback) {
        val integrityManager = IntegrityManagerFactory.create(context)

        val integrityToken = integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build())

        integrityToken.addOnSuccessListener { response: IntegrityTokenResponse ->
            val clientAssertionBuilder = ClientAssertionBuilder()
            clientAssertionBuilder.setType("urn:r10:attestation:android-playintegrity")
            clientAssertionBuilder.setValue(response.token())
            callback.onResult(clientAssertionBuilder.build())
        }
        integrityToken.addOnFailureListener { e: Exception ->
            //Handle error  e: Exception or fallback: (null)
            callback.onResult(null)
        }
    }

    fun attestTimeout(callback: AssertionCallback) {
        val integrityManager = IntegrityManagerFactory.create(context)
        val integrityRequest: IntegrityTokenRequest = IntegrityTokenRequest.builder()
            .apply {
                // A null project number leaves the builder's setting untouched.
                cloudProjectNumber?.let {
                    setCloudProjectNumber(it)
                }
            }
            .setNonce(nonce)
            .build()

        val integrityToken : Task<IntegrityTokenResponse> = integrityManager.requestIntegrityToken(integrityRequest)

        // Shared by the timer and both listeners; getAndSet lets only the first of them invoke the
        // callback, so a token arriving just after expiry is dropped.
        val invokedCallback = AtomicBoolean(false)

        // Emits one value per elapsed second; the value equal to the timeout marks its expiry
        val timer = ((if (timeout != 0u) 1 else 0)..timeout.toInt()).asSequence().asFlow()
            .onEach { delay(1000) }
            .cancellable()

        // For timeout 3 the values 1, 2, 3 arrive after about 1, 2 and 3 seconds; for timeout 0
        // the range is 0..0, so its single value still waits one second.
        val timeoutJob = CoroutineScope(Dispatchers.IO).launch {
            timer.collect {
                // Only the final value can expire the request, and only if the task is still
                // pending then; otherwise the listeners report the result.
                if(it == timeout.toInt() && !integrityToken.isComplete) {
                    // No suspension follows this cancel, so the callback below still runs.
                    cancel()
                    if(!invokedCallback.getAndSet(true)) {
                        callback.onResult(null)
                    }
                }
            }
        }

        integrityToken.addOnSuccessListener { response: IntegrityTokenResponse ->
            timeoutJob.cancel()
            val clientAssertionBuilder = ClientAssertionBuilder()
            clientAssertionBuilder.setType("urn:r10:attestation:android-playintegrity")
            clientAssertionBuilder.setValue(response.token())
            if(!invokedCallback.getAndSet(true)) {
                callback.onResult(clientAssertionBuilder.build())
            }
        }
        integrityToken.addOnFailureListener { exception ->
            //Handle error  e: Exception or fallback: (null)
            print(exception.message)
            // Cancelling the timer keeps it from reporting null after this failure.
            timeoutJob.cancel()
            if(!invokedCallback.getAndSet(true)) {
                callback.onResult(null)
            }
        }
    }
}
