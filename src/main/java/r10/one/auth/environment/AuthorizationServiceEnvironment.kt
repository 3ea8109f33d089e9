package r10.one.auth.environment

/**
 * An authorization service the client can be pointed at by environment instead of by URL.
 */
class AuthorizationServiceEnvironment(val authorizationServiceBaseUrl: String)
