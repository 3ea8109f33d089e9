package app.experiment

import core.AnalyticsServices
import core.ExperimentParser
import core.ExperimentStatus
import core.ExperimentStatusListener
import core.ExperimentsCallback
import core.FeatureLocalDataSource
import core.FeatureService
import core.RemoteApiCallback
import core.RemoteExperimentDataSource
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.evneren.ErrorResponseParser
import com.valvilio.evneren.presentation.OnCompleteListener
import java.util.HashMap
import org.json.JSONObject

/**
 * Experiment manager that manages the interaction between the remote source, local data source
 * and the parsers.
 * <p/>
 * @property featureLocalDataSource - The local repository [FeatureLocalDataSource] instance.
 * @property remoteExperimentDataSource - The remote repository [RemoteExperimentDataSource] instance.
 * @property experimentParser    - [ExperimentParser] instance.
 * @property analyticsServices - [AnalyticsServices] instance used to track events.
 */
class ExperimentManager(internal val featureLocalDataSource: FeatureLocalDataSource,
                        private val remoteExperimentDataSource: RemoteExperimentDataSource,
                        private val experimentParser: ExperimentParser<List<Feature>>,
                        private val analyticsServices: AnalyticsServices): FeatureService {
    private val tag = ExperimentManager::class.java.name
    /**
     * Failure messages use what = 0, so this value must stay different from 0 for
     * CompletionHandler to tell them apart.
     */
    private val successWhat = 1

    /**
     * Fetches experiments from the remote source when the local data source reports that a fetch
     * is needed; otherwise reloads the local experiments or completes at once.
     *
     * @param appId - The ID of the application
     * @param appKey - The Key of the application
     * @param fetchType - The fetch type value checked by the local data source.
     * @param replaceExisting - A boolean flag indicating whether the existing features are to be replaced
     * @param onCompleteListener - An asynchronous callback interface [OnCompleteListener] that has to be implemented by
     * the client to receive notification of "success" or "failure" outcomes for the remote fetch.
     */

    override fun fetchExperiments(
        appId: String?, appKey: String?, fetchType: Int,
        replaceExisting: Boolean, onCompleteListener: OnCompleteListener
    ) {

        // A remote call happens only when the local source asks for one; otherwise replaceExisting
        // decides between reloading stored data and reporting success at once.
        if (featureLocalDataSource.isFetchNeeded(fetchType)) {
            // Created on the calling thread before the request, so results come back on that
            // thread's looper.
            val handler = createCompletionHandler(onCompleteListener)
            remoteExperimentDataSource.fetchExperiments(appId, appKey, object : RemoteApiCallback {
                override fun onResponse(code: Int, message: String) {
                    handleRemoteResponse(code, message, handler, replaceExisting, onCompleteListener)
                }

                override fun onError(error: Throwable) {
                    notifyFailure(handler, onCompleteListener, error)
                }
            })
        } else {
            if (replaceExisting) {
                loadLocalExperiments(onCompleteListener)
            } else {
                // Called synchronously on the calling thread, with no handler involved.
                onCompleteListener.onComplete(true)
            }
        }
    }

    /**
     * Get the necessary stored features from [FeatureLocalDataSource], depending on the status
     * of the stored experiments.
     *
     * @param onCompleteListener - An asynchronous callback interface [OnCompleteListener] that has to be implemented by
     * the client to receive notification of "success" or "failure" outcomes for the completion of this operation.
     */
    fun loadLocalExperiments(onCompleteListener: OnCompleteListener) {
        // Captured here so results from the local source's callbacks are posted back to this
        // thread.
        val handler = createCompletionHandler(onCompleteListener)
        featureLocalDataSource.checkExperimentStatus(object : ExperimentStatusListener {
            override fun onStatusChanged(status: ExperimentStatus) {
                when (status) {
                    ExperimentStatus.READY_TO_START -> featureLocalDataSource.loadLocalFeatures(
                        LocalFeatureCallback(
                            this@ExperimentManager,
                            handler,
                            onCompleteListener
                        )
                    )
                    ExperimentStatus.HOLDING -> featureLocalDataSource
                        .loadStoredFeatures(
                            StorageFetchCallback(
                                this@ExperimentManager,
                                handler,
                                onCompleteListener
                            ), null
                        )
                    ExperimentStatus.NOT_AVAILABLE -> {
                        // Storage is cleared before the failure is reported, so no stale data
                        // remains when the listener runs.
                        featureLocalDataSource.clearStorage()
                        notifyFailure(
                            handler, onCompleteListener,
                            Throwable("This operation could not be performed due to the unavailability of " +
                                    "experiments/features data in the internal storage of app. Please try this " +
                                    "after calling fetchExperiments() API.")
                        )
                    }
                }
            }
        })
    }

    /**
     * Create a handler on the looper of the current thread, if it has one.
     *
     * @param listener - An asynchronous callback interface [OnCompleteListener] that has to be implemented by
     * the client to receive notification of "success" or "failure" outcomes for the operation.
     * @return - A [CompletionHandler] instance, or null when the current thread has no looper.
     */
    private fun createCompletionHandler(listener: OnCompleteListener): Handler? {
        // Null on a thread without a looper; then the listener is called on whichever thread
        // delivers the result.
        val looper = Looper.myLooper()
        return if (looper != null) {
            CompletionHandler(looper, this, listener)
        } else {
            null
        }
    }
    /**
     * Handles the remote responses
     *
     * @param code - response code
     * @param message - response message
     * @param handler - [CompletionHandler] instance
     * @param replaceExisting - A boolean flag indicating whether the existing features are to be replaced.
     * @param listener - An asynchronous callback interface [OnCompleteListener] that has to be implemented by
     * the client to receive notification of "success" or "failure" outcomes for the operation.
     */
    private fun handleRemoteResponse(code:Int, message: String, handler: Handler?, replaceExisting: Boolean, listener: OnCompleteListener) {
        // Only exactly 200 is parsed as experiments; every other code goes through the error
        // parser.
        if (code == 200) {
            // Taken before parsing and passed on to be stored as the last-updated time once saving
            // succeeds.
            val startTime = System.currentTimeMillis()
            experimentParser.parse(
                message,
                ExperimentFetchCallback(this, replaceExisting, startTime, handler, listener)
            )
        } else {
            // invalid response code
            ErrorResponseParser().parseAsync(message, object : ExperimentsCallback<Throwable> {
                // A successfully parsed error body is still delivered as a failure.
                override fun onSuccess(result: Throwable) {
                    notifyFailure(handler, listener, result)
                }

                override fun onError(error: Throwable) {
                    notifyFailure(handler, listener, error)
                }
            })
        }
    }
    /**
     * notify Failure
     *
     * @param handler - [CompletionHandler] instance
     * @param listener - An asynchronous callback interface [OnCompleteListener] that has to be implemented by
     * the client to receive notification of "success" or "failure" outcomes for the operation.
     * @param errorResult - An error desciption
     */
    internal fun notifyFailure(handler: Handler?, listener: OnCompleteListener, errorResult: Throwable) {
        // what = 0 marks a failure, and obj carries the Throwable that CompletionHandler casts
        // back.
        val message = handler?.obtainMessage(0, errorResult)
        if (message != null) {
            message.sendToTarget()
        } else {
            listener.onComplete(false, errorResult)
        }
    }

    /**
     * Notify a successful completion
     *
     * @param handler - [CompletionHandler] instance
     * @param listener - An asynchronous callback interface [OnCompleteListener] that has to be implemented by
     * the client to receive notification of "success" or "failure" outcomes for the operation.
     */
    internal fun notifySuccess(handler: Handler?, listener: OnCompleteListener) {
        // Without a handler the listener is called directly on the current thread.
        val message = handler?.obtainMessage(successWhat)
        if (message != null) {
            message.sendToTarget()
        } else {
            listener.onComplete(true)
        }
    }

    /**
     *
     * @param eventType Unique key identifying the type of event to be tracked
     * @param kpiData KPI data object containing any extra info that has to be sent along
     * with the analytics request
     */

    override fun trackEvent(eventType: String, kpiData: MutableMap<String, Any>) {
        // check if cp is there in KPIdata, only then add phxversion or else add a new one with phxversion
        if (kpiData.containsKey("cp")) {
            (kpiData["cp"] as? JSONObject)?.put("phxversion", "3.1.0")
        } else {
            // When "cp" exists but is not a JSONObject, it is left unchanged and no version is
            // added; the caller's map is modified in place.
            kpiData["cp"] = JSONObject().put("phxversion", "3.1.0")
        }
        analyticsServices.trackEvent(eventType, kpiData)
    }

    /**
     * This method loads features by matching the specified feature key.
     * If found, this method returns the corresponding feature content,
     * else return null.
     *
     * @param featureKey unique identifier for feature
     * @return the feature content
     */
    override fun getFeatureContent(featureKey: String): String? {

        var featureContentValue: String? = null
        // Without stored experiments or features, no lookup runs, nothing is tracked and null is
        // returned.
        if (featureLocalDataSource.run { hasExperiments() } ||
            featureLocalDataSource.hasFeatures()
        ) {
            val storedFeature =
                featureLocalDataSource.getFeature(featureKey, null)
            if (storedFeature != null) {
                // Every found feature sends one "async" event, even when its content is null.
                val extraData = HashMap<String, Any>()
                extraData["acc"] = 1664
                extraData["aid"] = 1
                // toString() on a null campaign name, pattern name or pattern id writes the text
                // "null" into the event.
                val cpObject = JSONObject()
                    .put("identifier", featureKey)
                    .put("phxcampaign", storedFeature.campaignName.toString())
                    .put("phxpattern", storedFeature.patternName.toString())
                    .put("abTestValue", storedFeature.abTestValue)
                    .put("phxexperiment", storedFeature.experimentId)
                    .put("phxversion", "3.1.0")
                    .put("phxbanditpattern", storedFeature.patternId.toString())
                extraData["cp"] = cpObject
                analyticsServices.trackEvent("async", extraData)
                featureContentValue = storedFeature.featureContent
            }
        }

        return featureContentValue

    }
    private class CompletionHandler(looper: Looper, private val manager: ExperimentManager, private val listener: OnCompleteListener) : Handler(looper) {
        /**
         * Callback responsible for performing operations based on the status of
         * the task (either "success" or "failure")
         *
         * @param msg - Task status
         */
        override fun handleMessage(msg: Message) {
            // Handler's own implementation does nothing; the work is in the dispatch below.
            super.handleMessage(msg)
            // Messages with any other what value are ignored and the listener is not called.
            when (msg.what) {
                manager.successWhat -> listener.onComplete(true)
                0 -> {
                    // Relies on notifyFailure always putting a Throwable into obj.
                    val error = msg.obj as Throwable
                    listener.onComplete(false, error)
                }
            }
        }
    }



}
