/*
 * One mock network entry, looked up by its string key; the status code is 200 when not given.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

data class MockNetworkItem(
    val key: String,
    val response: String,
    val requestBody: String?,
    val activate: Boolean,
    val statusCode: Int = 200,
    val timeAdded: Long
)
