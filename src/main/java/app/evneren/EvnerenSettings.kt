/*
 * Builds the experiments request URL from the stored endpoint, organization and status plus the
 * caller's app id and key, then hands it to RemoteApiClient. The setters replace those stored
 * values, so only later fetches use the new ones.
 */
package app.evneren

import android.net.Uri
import core.AnalyticsServices
import core.RemoteApiCallback
import core.RemoteExperimentDataSource

/**
 * Evneren's server: GET {endpoint}experiments with the app's id and key, the organization and the experiment status
 * (the application id is the endpoint, see [EvnerenManifestConfig]).
 */
class EvnerenSettings(
    private var applicationId: String,
    private var organizationId: String,
    private var experimentStatus: String,
    private val analyticsServices: AnalyticsServices,
    private val remoteApiClient: RemoteApiClient,
) : RemoteExperimentDataSource {
    override fun fetchExperiments(appId: String?, appKey: String?, callback: RemoteApiCallback) {
        // The endpoint is joined to "experiments" with no separator, so it must end with a slash:
        // "host/" gives "host/experiments". Null appId or appKey become empty parameters, and
        // Uri.Builder encodes each value.
        val url = Uri.parse(applicationId + "experiments").buildUpon()
            .appendQueryParameter("appId", appId.orEmpty())
            .appendQueryParameter("appKey", appKey.orEmpty())
            .appendQueryParameter("orgId", organizationId)
            .appendQueryParameter("status", experimentStatus)
            .build().toString()
        // The callback gets the status and body from RemoteApiClient, or the I/O error.
        remoteApiClient.get(url, callback)
    }

    override fun setEndPoint(endPoint: String) {
        applicationId = endPoint
    }

    override fun setExperimentStatus(experimentStatus: String) {
        this.experimentStatus = experimentStatus
    }

    override fun setOrgId(orgId: String) {
        organizationId = orgId
    }
}
