package core

/** The Evneren server: fetches the experiments for an app; endpoint, organization and status can be set. */
interface RemoteExperimentDataSource {
    fun fetchExperiments(appId: String?, appKey: String?, callback: RemoteApiCallback)

    fun setEndPoint(endPoint: String)

    fun setExperimentStatus(experimentStatus: String)

    fun setOrgId(orgId: String)
}

interface RemoteApiCallback {
    fun onResponse(code: Int, message: String)

    fun onError(error: Throwable)
}
