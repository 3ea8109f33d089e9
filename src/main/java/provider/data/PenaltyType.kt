package provider.data

import kotlinx.serialization.Serializable

/**
 * Penalty of a cancel policy (CancelPolicy.type, CancelPolicySection). Written from its callers;
 * CancelPolicy parcels it by name.
 */
@Serializable
enum class PenaltyType {
    NO_PENALTY, PARTIAL_PENALTY, FULL_PENALTY
}
