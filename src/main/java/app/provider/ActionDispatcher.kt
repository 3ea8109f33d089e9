/*
 * Wraps the tracking event and screen name in a Sale and sends it to the view model's sales count
 * repository through salesEvents.
 */
package app.provider

import app.sales.Sale
import app.sales.SalesData

class ActionDispatcher(
    private val viewModel: ReviewPromptViewModel,
    private val trackingEvent: SalesData,
    private val screenName: String,
) {
    suspend operator fun invoke() {
        viewModel.salesCountRepository.salesEvents.send(
            Sale(
                data = trackingEvent,
                pageName = screenName,
            ),
        )
    }
}
