/*
 * Forwards each public Evneren call to one of three collaborators and adds no logic of its own.
 * Setters write to configSettings first and then update remoteExperimentDataSource.
 */
package com.valvilio.evneren.presentation

import core.ConfigSettings
import core.FeatureService
import core.RemoteExperimentDataSource

internal class EvnerenImpl(
    private val abTestingAndTargetingServices: FeatureService,
    private val configSettings: ConfigSettings,
    private val remoteExperimentDataSource: RemoteExperimentDataSource
) : Evneren() {

    override fun fetchConfig(
        appName: String?,
        appVersion: String?,
        timeoutInSeconds: Int,
        isAnalyticsTrackingEnabled: Boolean,
        onCompleteListener: OnCompleteListener
    ) {
        abTestingAndTargetingServices.fetchExperiments(
            appName,
            appVersion,
            timeoutInSeconds,
            isAnalyticsTrackingEnabled,
            onCompleteListener
        )
    }

    override fun getFeatureValue(featureKey: String): String? = abTestingAndTargetingServices.getFeatureContent(featureKey)

    override fun trackEvent(eventType: String, kpiData: Map<String, Any?>) {
        // toMutableMap copies the caller's map; the cast only changes the static type, so null
        // values still reach trackEvent.
        @Suppress("UNCHECKED_CAST")
        abTestingAndTargetingServices.trackEvent(eventType, kpiData.toMutableMap() as MutableMap<String, Any>)
    }

    override fun setEndPoint(endPoint: String) {
        configSettings.setEndPoint(endPoint)
        remoteExperimentDataSource.setEndPoint(configSettings.getApplicationId())
    }

    override fun setExperimentStatus(experimentStatus: ExperimentStatus) {
        configSettings.setExperimentStatus(experimentStatus)
        // The data source takes the status as its enum name, e.g. "TESTING".
        remoteExperimentDataSource.setExperimentStatus(experimentStatus.name)
    }

    override fun setOrgId(orgId: String) {
        configSettings.setOrgId(orgId)
        // The data source gets the value read back from configSettings, not the argument, so this
        // call must follow the write above.
        remoteExperimentDataSource.setOrgId(configSettings.getOrganizationId())
    }
}
