package jp.co.valvilio.travel.andro.common.extension

/**
 * The entries whose value is not null (written from its caller, the review ApiClient's profile
 * update, which leaves the fields passed as null out of the body).
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
