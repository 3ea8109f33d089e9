/*
 * Holds the action and extra keys shared by the service and its callers, and registers that
 * service as a client assertion provider on a SessionRequestBuilder, so request intents carry the
 * config onStartCommand reads and replies use the key postClientAssertion writes.
 */
package r10.one.auth.assertions.playintegrity

import r10.one.auth.SessionRequestBuilder

const val TIMEOUT_KEY = "timeout"

const val CLOUD_PROJECT_NUMBER = "cloud_project_number"

const val CLIENT_ASSERTION_REQ_ACTION = "r10.one.auth.assertions.playintegrity.action.request"

const val CLIENT_ASSERTION_RES_ACTION = "r10.one.auth.assertions.playintegrity.action.response"

const val CLIENT_ASSERTION_CONFIG_EXTRA = "r10.one.auth.assertions.playintegrity.extra.config"

const val CLIENT_ASSERTION_EXTRA = "r10.one.auth.assertions.playintegrity.extra.client_assertion"

fun SessionRequestBuilder.usePlayIntegrity(
    packageName: String,
    cloudProjectNumber: Long?,
    timeout: UInt = 15u,
): Unit = clientAssertionProvider {
    pkg = packageName
    cls = PlayIntegrityClientAssertionService::class.java.canonicalName.toString()
    // The project number enters the config only when non-null, so null with 15u gives
    // {timeout=15}.
    config = cloudProjectNumber?.let {
        mapOf(
            CLOUD_PROJECT_NUMBER to "$cloudProjectNumber",
            TIMEOUT_KEY to timeout.toString(),
        )
    } ?: mapOf(TIMEOUT_KEY to timeout.toString())
    reqAction = CLIENT_ASSERTION_REQ_ACTION
    resAction = CLIENT_ASSERTION_RES_ACTION
    configExtraKey = CLIENT_ASSERTION_CONFIG_EXTRA
    clientAssertionExtraKey = CLIENT_ASSERTION_EXTRA
}
