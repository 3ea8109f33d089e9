package r10.one.auth.web.jid

import r10.one.auth.ExpiringArtifact
import r10.one.auth.providers.ArtifactProvider
import r10.one.auth.web.UriPatternGroup

/**
 * A web service the SDK can sign in to inside a WebView: its name, its artifact providers and
 * how each group of its URIs behaves.
 */
interface InjectableWebService {
    val serviceName: String
    val providers: Map<String, ArtifactProvider<ExpiringArtifact>>?
    val uriSpecificBehavior: Map<UriPatternGroup, WebService.Behavior>
}

/**
 * One URI pattern group of a service, with the behavior it has.
 */
data class WebServicePattern(
    val pattern: UriPatternGroup,
    val service: InjectableWebService,
    val behavior: WebService.Behavior,
)
