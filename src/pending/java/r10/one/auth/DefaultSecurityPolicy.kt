package r10.one.auth

/**
 * Private to this file; data class gives value equality over the three settings.
 */
private data class DefaultSecurityPolicy(
    override val persistenceDisabledForTesting: Boolean,
    override val userPresenceGracePeriod: Int,
    override val userPresenceDisabled: Boolean,
) : SecurityPolicy
