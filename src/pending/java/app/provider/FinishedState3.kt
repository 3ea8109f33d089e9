/*
 * A PlanFetchingStatus holding a list of plans and a nullable TravelError.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import provider.data.Plan

data class Finished(
    val plans: List<Plan>,
    val error: TravelError?,
) : PlanFetchingStatus
