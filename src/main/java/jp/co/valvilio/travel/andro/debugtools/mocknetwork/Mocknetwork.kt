package jp.co.valvilio.travel.andro.debugtools.mocknetwork

/**
 * One row of the mocknetwork table (MockNetworkEntity.sq, SQLDelight style): a recorded response
 * by URL key, served instead of the real one while activate is 1.
 */
data class Mocknetwork(
    val key: String,
    val response: String?,
    val request_body: String?,
    val activate: Long?,
    val status_code: Long?,
    val time_added: Long?,
)
