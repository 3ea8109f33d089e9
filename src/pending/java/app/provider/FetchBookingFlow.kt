/*
 * Emits one response, fetched from the repository with the view model's provider id, its plan
 * index and the token.
 */
package app.provider

import app.repository.ProviderRepository
import kotlinx.coroutines.flow.FlowCollector

public class FetchBookingFlow(
  private val repository: ProviderRepository,
  private val viewModel: PlanDetailViewModel,
  private val token: String,
) : suspend FlowCollector<Any>.() -> Unit {
  public override suspend fun invoke(p1: FlowCollector<Any>) {
    val providerId: Long = viewModel.providerId
    // planIndex!! throws NullPointerException before any fetch when the index is unset.
    val contentId: Long = viewModel.planIndex!!.toLong()
    val response: Any = repository.fetch(providerId, contentId, token)
    p1.emit(response)
  }
}
