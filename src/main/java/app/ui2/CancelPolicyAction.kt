package app.ui2

/**
 * Where a cancel-policy card's timeline line runs (AccommodationContentKt): below its dot for the
 * first of several policies, above it for the last, both ways between, none for a single policy.
 */
enum class CancelPolicyAction { NONE, BOTTOM, TOP, BOTH }
