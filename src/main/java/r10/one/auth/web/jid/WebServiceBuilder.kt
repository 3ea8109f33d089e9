/*
 * Gathers a service name, providers and per-URI behaviors through a small DSL, then build turns
 * them into a WebService. Inside the uris block, the exclude and autoSSO handles write pattern
 * groups into the shared uriSpecificBehavior map, so all uris calls must come before build.
 */
package r10.one.auth.web.jid

import r10.one.auth.ErrorCode
import r10.one.auth.ExpiringArtifact
import r10.one.auth.InvalidParameterError
import r10.one.auth.providers.ArtifactProvider
import r10.one.auth.web.UriPatternGroup
import r10.one.auth.web.uriPatternGroup

open class WebServiceBuilder {
    var serviceName: String? = null
    var providers: Map<String, ArtifactProvider<ExpiringArtifact>>? = null
    internal val uriSpecificBehavior: MutableMap<UriPatternGroup, WebService.Behavior> = mutableMapOf()

    internal open fun build(): InjectableWebService {

        // Local copies are needed because mutable properties cannot be smart-cast to non-null; a
        // missing name or provider map throws InvalidParameterError.
        val serviceName = serviceName
            ?: throw InvalidParameterError(ErrorCode.IDIP0033, "Please add the service name")
        val providers = providers
            ?: throw InvalidParameterError(ErrorCode.IDIP0039, "Please add the required providers")

        return WebService(
            serviceName,
            providers,
            uriSpecificBehavior,
        )
    }

    fun uris(block: Uris.() -> Unit) = Uris().block()

    inner class Uris {
        val exclude = Behavior(WebService.Behavior.Exclude) // These will never have tokens added to responses
        val autoSSO = Behavior(WebService.Behavior.AutoSSO)

        inner class Behavior(private val behavior: WebService.Behavior) {
            fun onPattern(uri: String) = onPattern { +uri }
            fun onPattern(vararg uri: String) = onPattern { +uri.asList() }
            fun onPattern(block: UriPatternGroup.Builder.() -> Unit) {
                // Uses map semantics, so registering an equal pattern group again overwrites its
                // earlier behavior.
                uriSpecificBehavior[uriPatternGroup(block)] = behavior
            }
        }
    }
}
