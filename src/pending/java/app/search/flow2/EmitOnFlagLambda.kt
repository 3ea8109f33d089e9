/*
 * Emits HistoryIdleState into the m_2 receiver only when loading is true.
 */
package app.search.flow2

import provider.data.HistoryIdleState
import ze.m_2

suspend inline fun m_2<Any?>.emitOnFlag(loading: Boolean) {
    if (loading) emit(HistoryIdleState)
}
