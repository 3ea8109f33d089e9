package app.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.RoomPlanRepository
import updates.RoomPlanUpdateCollector

// Collects the source and forwards each value through the room plan update collector
internal fun roomPlanUpdates(
  source: ze.K0_2,
  useCase: RoomPlanUseCase,
  repository: RoomPlanRepository,
  controller: w4.r_2,
  navigator: ProviderDetailNavigator,
): Flow<Any?> = flow {
  // Each collection of the returned flow collects the source again. Values reach the caller
  // through this flow's own collector.
  source.collect(RoomPlanUpdateCollector(this, useCase, repository, controller, navigator, 1))
}
