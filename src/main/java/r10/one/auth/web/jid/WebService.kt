package r10.one.auth.web.jid

import r10.one.auth.ExpiringArtifact
import r10.one.auth.providers.ArtifactProvider
import r10.one.auth.web.UriPatternGroup

/**
 * These are the services which will be able to interact with user authentication,
 * tokens, cookies, and other aspects of authentication.
 *
 * @param serviceName The name of the service you expect the ability to authenticate into
 * @param providers A [Map] of the identity providers utilized in this service.
 * @param uriSpecificBehavior Configures URIs to behave differently. For example, an entire class of uris may be excluded.
 */
data class WebService(
    override val serviceName: String,
    override val providers: Map<String, ArtifactProvider<ExpiringArtifact>>?,
    override val uriSpecificBehavior: Map<UriPatternGroup, Behavior> = mapOf(),
) : InjectableWebService {

    /**
     * Closed to these two singletons, so a `when` over Behavior can be exhaustive, and every URI
     * pattern group mapped to the same behavior holds the same shared object rather than its own
     * copy.
     */
    sealed class Behavior {
        /**
         * If possible, this uri should perform single-signon with any available identity providers
         */
        object AutoSSO : Behavior()

        /**
         * This uri will not check for tokens in the request. It can be used to avoid loops, or
         * to exclude parts of your application.
         */
        object Exclude : Behavior()
    }
}
