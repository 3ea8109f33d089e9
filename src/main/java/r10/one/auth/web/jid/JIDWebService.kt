/*
 * Holds the settings of a web service identified by a service id, with flags for requiring the Ra
 * and Rz cookies and per-URI behaviors.
 */
package r10.one.auth.web.jid

import r10.one.auth.ExpiringArtifact
import r10.one.auth.providers.ArtifactProvider
import r10.one.auth.web.UriPatternGroup

data class JIDWebService(
    val serviceId: String,
    val requireRaCookie: Boolean = true,
    val requireRzCookie: Boolean = true,
    override val serviceName: String,
    override val providers: Map<String, ArtifactProvider<ExpiringArtifact>>?,
    override val uriSpecificBehavior: Map<UriPatternGroup, WebService.Behavior>,
) : InjectableWebService {
    /**
     * Shorter form that reuses the service id as the service name and leaves providers null.
     */
    constructor(
        serviceId: String,
        requireRaCookie: Boolean,
        requireRzCookie: Boolean,
        uriSpecificBehavior: Map<UriPatternGroup, WebService.Behavior>,
    ) : this(
        serviceId,
        requireRaCookie,
        requireRzCookie,
        serviceId,
        null,
        uriSpecificBehavior,
    )
}
