/*
 * Holds security settings as an immutable value built through a small DSL. The builder starts with
 * persistence on, user presence required and a zero grace period. Each disable method only sets
 * its flag to true, and build copies the current state.
 */
package r10.one.auth

private data class DefaultSecurityPolicy(
    override val persistenceDisabledForTesting: Boolean,
    override val userPresenceGracePeriod: Int,
    override val userPresenceDisabled: Boolean,
) : SecurityPolicy

/**
 * DSL builder for [SecurityPolicy]; by default sessions persist and user presence is required.
 */
class SecurityPolicyBuilder {
    private var persistenceDisabledForTesting: Boolean = false
    /**
     * Not range-checked; any Int, including a negative one, reaches the policy unchanged.
     */
    var userPresenceGracePeriod: Int = 0
    private var userPresenceDisabled: Boolean = false

    fun disableUserPresence() {
        userPresenceDisabled = true
    }

    fun disablePersistenceForTesting() {
        persistenceDisabledForTesting = true
    }

    fun build(): SecurityPolicy =
        DefaultSecurityPolicy(persistenceDisabledForTesting, userPresenceGracePeriod, userPresenceDisabled)
}
