/*
 * Merges two plan results, and the right one wins unless it is an error.
 */
package app.provider

import app.result.PlanResult
import app.result.PlanResultError
import app.result.PlanResultPartial
import app.result.PlanResultSuccess
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

public class MergeRoomState : suspend (PlanResult, PlanResult) -> PlanResult {
  /**
   * A left error returns right unchanged, so two errors give the right error. The cast to
   * ProviderRoom throws ClassCastException when left.room is another type. For example, a left
   * success merged with a right error becomes a partial carrying the right error.
   */
  public override suspend fun invoke(left: PlanResult, right: PlanResult): PlanResult {
    // An error on the right keeps the left room, with its rooms list emptied
    return when (left) {
      is PlanResultError -> right

      is PlanResultPartial -> when (right) {
        is PlanResultError ->
          PlanResultPartial(
            error = right.error,
            room = (left.room as ProviderRoom).copy(rooms = emptyList()),
          )

        is PlanResultPartial, is PlanResultSuccess -> right
      }

      is PlanResultSuccess -> when (right) {
        is PlanResultPartial, is PlanResultSuccess -> right
        is PlanResultError ->
          PlanResultPartial(
            error = right.error,
            room = (left.room as ProviderRoom).copy(rooms = emptyList()),
          )
      }
    }
  }
}
