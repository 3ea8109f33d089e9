/*
 * Optionally emits HistoryIdleState first, then fetches items with the session's access token,
 * casts the result to ApiResults and emits it after converting it with
 * PlanConverters.toResultState.
 */
package app.search.flow2

import app.result.ApiResults as Result2
import provider.data.HistoryIdleState
import provider.data.PlanConverters
import app.search.Member
import ze.m_2

suspend inline fun m_2<Any?>.tokenFetch(
    emitFirst: Boolean,
    source: ProviderSearchSource,
    session: Member
) {
    if (emitFirst) emit(HistoryIdleState)
    val accessToken = session.userInfo.accessToken
    val updatedSession = source.providerApiClient.fetchItems(accessToken)
    emit(PlanConverters.toResultState(updatedSession as Result2))
}
