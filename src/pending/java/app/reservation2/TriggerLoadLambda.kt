package app.reservation2

class TriggerLoadLambda(
    private val events: ze.K0_2<Unit>,
) : suspend (we.E_2) -> Unit {
  override suspend fun invoke(scope: we.E_2) {
    // Each call requests exactly one load.
    events.emit(Unit)
  }
}
