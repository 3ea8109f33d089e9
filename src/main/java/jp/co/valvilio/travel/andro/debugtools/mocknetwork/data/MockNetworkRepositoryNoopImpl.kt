/*
 * Implements MockNetworkRepository with no storage behind it: reads report mocking as off and no
 * entries, and every write returns without effect.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.data

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.Mocknetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * No-operation implementation of MockNetworkRepository
 * All operations are no-ops and always return default/empty values
 */
class MockNetworkRepositoryNoopImpl : MockNetworkRepository {
    override fun isEnableMockNetwork(): Boolean = false

    /**
     * Emits no value and completes at once, so a collector never receives false; selectAll below
     * differs by emitting one empty list.
     */
    override fun isEnableMockNetworkFlow(): Flow<Boolean> = flowOf()

    override suspend fun setEnableMockNetwork(enable: Boolean) {
        // No-op
    }

    override fun selectByKey(key: String): Mocknetwork? = null

    override fun selectAll(): Flow<List<Mocknetwork>> = flowOf(emptyList())

    /**
     * Overrides cannot redeclare defaults, so the interface's defaults (inactive, 200, no request
     * body) apply to callers; all arguments are dropped.
     */
    override fun insert(
        key: String,
        response: String,
        activate: Boolean,
        statusCode: Int,
        requestBody: String?
    ) {
        // No-op
    }

    override fun updateResponse(key: String, response: String) {
        // No-op
    }

    override fun updateStatusCode(key: String, statusCode: Int) {
        // No-op
    }

    override fun toggleActivate(key: String, active: Boolean) {
        // No-op
    }

    override fun clearAll() {
        // No-op
    }

    override fun clearInactive() {
        // No-op
    }
}
