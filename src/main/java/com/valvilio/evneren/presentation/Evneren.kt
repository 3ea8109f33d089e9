package com.valvilio.evneren.presentation

import core.ConfigSettings
import core.FeatureService
import core.RemoteExperimentDataSource

/**
 * Evneren entry point to configure, retrieve the value of a configured feature and send events.
 */
abstract class Evneren {

    /**
     * The experiment status. Debuggable apps default to [ExperimentStatus.TESTING],
     * other apps to [ExperimentStatus.RUNNING].
     */
    enum class ExperimentStatus {
        /**
         * Constant names are persisted and sent as strings via name. Renaming one stops stored
         * values from matching.
         */
        TESTING, RUNNING
    }

    companion object {
        /**
         * Assigned only by setup. Reading it earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: Evneren

        /**
         * Returns the instance created by [setup].
         */
        @JvmStatic
        fun getInstance(): Evneren = instance

        /**
         * Each call replaces the previous instance. Callers holding the old one keep using it.
         */
        internal fun setup(
            abTestingAndTargetingServices: FeatureService,
            configSettings: ConfigSettings,
            remoteExperimentDataSource: RemoteExperimentDataSource
        ) {
            instance = EvnerenImpl(abTestingAndTargetingServices, configSettings, remoteExperimentDataSource)
        }
    }

    /**
     * API for fetching remote config via api.
     */
    public abstract fun fetchConfig(
        appName: String?,
        appVersion: String?,
        timeoutInSeconds: Int,
        isAnalyticsTrackingEnabled: Boolean,
        onCompleteListener: OnCompleteListener
    )

    /**
     * API for getting a value of a config by key.
     */
    public abstract fun getFeatureValue(featureKey: String): String?

    /**
     * API for tracking the event to remote server.
     */
    public abstract fun trackEvent(eventType: String, kpiData: Map<String, Any?>)

    /**
     * API for setting the base URL of the endpoint.
     */
    public abstract fun setEndPoint(endPoint: String)

    /**
     * Sets the experiment status.
     */
    public abstract fun setExperimentStatus(experimentStatus: ExperimentStatus)

    /**
     * API to set the organization identifier.
     */
    abstract fun setOrgId(orgId: String)
}
