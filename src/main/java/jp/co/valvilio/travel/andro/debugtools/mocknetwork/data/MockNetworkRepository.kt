package jp.co.valvilio.travel.andro.debugtools.mocknetwork.data

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.Mocknetwork
import kotlinx.coroutines.flow.Flow

/**
 * Defaults declared here (inactive, status 200, no request body) apply to every implementation,
 * because Kotlin overrides inherit default arguments and cannot declare their own.
 */
interface MockNetworkRepository {
    /**
     * Check if mock network is enabled
     */
    fun isEnableMockNetwork(): Boolean

    /**
     * Flow to observe mock network enable state changes
     */
    fun isEnableMockNetworkFlow(): Flow<Boolean>

    /**
     * Set mock network enable state
     */
    suspend fun setEnableMockNetwork(enable: Boolean)

    /**
     * Select mock network entity by key
     */
    fun selectByKey(key: String): Mocknetwork?

    /**
     * Select all mock network entities as flow
     */
    fun selectAll(): Flow<List<Mocknetwork>>

    /**
     * Insert a new mock network entity
     */
    fun insert(
        key: String,
        response: String,
        activate: Boolean = false,
        statusCode: Int = 200,
        requestBody: String? = null
    )

    /**
     * Update response for existing mock
     */
    fun updateResponse(key: String, response: String)

    /**
     * Update status code for existing mock
     */
    fun updateStatusCode(key: String, statusCode: Int)

    /**
     * Toggle activation status for a mock
     */
    fun toggleActivate(key: String, active: Boolean)

    /**
     * Clear all mock network data
     */
    fun clearAll()

    /**
     * Clear only inactive mock network entries
     */
    fun clearInactive()
}
