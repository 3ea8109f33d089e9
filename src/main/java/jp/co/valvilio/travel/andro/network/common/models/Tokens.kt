package jp.co.valvilio.travel.andro.network.common.models

/**
 * Whether or not the access token has expired
 */
fun AccessToken.isExpired(epochSecond: Long): Boolean {
    // A token is valid for one hour after it was issued
    return epochSecond >= issuedAt + 3600
}

/**
 * Omits the header when the token is null; the value has no scheme prefix.
 */
fun AccessToken?.toAuthHeader(): Map<String, String> {
    val token = this?.accessToken
    return if (token != null)
        mapOf("Authorization" to token)
    else mapOf()
}

/**
 * Always sets Authorization, empty when the token is null.
 */
fun AccessToken?.toFixedAuthHeader(): Map<String, String> {
    return mapOf("Authorization" to this?.accessToken.orEmpty())
}
