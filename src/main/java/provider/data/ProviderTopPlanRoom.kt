package provider.data

import kotlinx.serialization.Serializable

/** A room of a top plan (`ProviderTopPlan.rooms`; declared nowhere, and no built code reads its members). */
@Serializable
class ProviderTopPlanRoom
