/*
 * Turns a two-argument selection callback into one navigation call. The route type, fixed at
 * construction, decides how both untyped arguments are read and which destination route string is
 * built.
 */
package app.provider

import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import app.provider.review.ProviderReviewPlan

/** Navigates to room detail for route types 0 and 1, to plan detail for any other route type. */
internal class RoomSelectCallback(
    private val navigateTo: (Any?) -> Unit,
    private val providerId: Long,
    private val providerName: String,
    private val routeType: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
        when (routeType) {
            // Here both arguments must be non-null Strings, passed as the third and fourth route
            // arguments after the provider id and name.
            0, 1 -> {
                navigateTo.invoke(
                    RoomDetailScreenDestination.createRoute(
                        providerId,
                        providerName,
                        first as String,
                        second as String,
                    ),
                )
            }
            else -> {
                // The first argument is read as a nullable plan item; if its id or the room id is
                // null, nothing navigates.
                val planItem = first as ProviderReviewPlan?
                val roomId = second as String?
                if (planItem?.id != null && roomId != null) {
                    navigateTo.invoke(
                        PlanDetailScreenDestination.createRoute(
                            providerId,
                            planItem.id,
                            providerName,
                            roomId,
                            planItem.name,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
