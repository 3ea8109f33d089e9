package app.provider

import java.time.Clock
import java.time.Duration
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import app.sales.SalesCountRepository
import logging.LogTree
import logging.Logger3
import mapping.MappingFlow
import provider.data.InAppReviewRepository

class ReviewPromptViewModel(
    val applicationScope: we.E_2,
    val salesCountRepository: SalesCountRepository,
    val inAppReviewDateRepository: InAppReviewRepository,
    val clock: Clock
) : androidx.lifecycle.d0_2() {

    /**
     * A five-day span, which is 120 hours.
     */
    val reviewCooldown: Duration = Duration.ofDays(5L)

    /**
     * The value is false until the mapped data store flow first emits. Collection is tied to this
     * view model's scope.
     */
    val canShowReview: ze.F0_2<Boolean> = ze.x_2.C(
        ze.x_2.E(
            MappingFlow(inAppReviewDateRepository.dataStore.data, inAppReviewDateRepository, 6),
            ReviewAvailabilityLambda(this, null, 0)
        ),
        androidx.lifecycle.W_2.i(this),
        ze.N0_2.b,
        false
    )

    companion object {
        @JvmStatic
        fun extractValue(data: String, input: String): String? {
            // Matches key=\"value\" with a literal backslash before each quote. For example, data
            // "name" on name=\"Tokyo\" gives "Tokyo". data is inserted as regex text, not quoted.
            val pattern = "$data=\\\\\"([^\\\\\"]+)\\\\\"".toRegex()
            // Returns null both when there is no match and when matching throws. A throw is logged
            // with the key and input.
            try {
                return pattern.find(input)?.groups?.get(1)?.value
            } catch (e: Exception) {
                val logTree: LogTree = Logger3.tree
                logTree.tag("TrackAnalytics(extractValue)")
                logTree.error("Error parsing data key=$data & input=$input", arrayOf<Any>(), e)
            }
            return null
        }

        // The viewModel argument is unused; the same event is always returned.
        @JvmStatic
        fun reserveCompVisitEvent(viewModel: ReviewPromptViewModel): PageVisitEvent =
            PageVisitEvent("ReserveComp", "HtlDom", "3_Done_InputMail", "cart_checkout")
    }
}
