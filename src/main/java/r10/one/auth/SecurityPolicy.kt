package r10.one.auth

/**
 * Security settings of a client: persistence and user presence.
 */
interface SecurityPolicy {
    val persistenceDisabledForTesting: Boolean
    val userPresenceGracePeriod: Int
    val userPresenceDisabled: Boolean
}
