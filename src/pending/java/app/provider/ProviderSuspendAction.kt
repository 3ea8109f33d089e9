/*
 * Runs source.b() as a suspend action and ignores the given scope.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

public class ProviderSuspendAction(
  private val source: X.s5_2,
) : suspend CoroutineScope.() -> Unit {
  public override suspend fun invoke(p1: CoroutineScope) {
    source.b()
  }
}
