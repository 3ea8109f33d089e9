/*
 * Serializable record of a provider's name, price, thumbnail and reviews; only areaName has a
 * default.
 */
package provider.data

import kotlinx.serialization.Serializable

/**
 * プロバイダー閲覧履歴エントリー
 */
@Serializable
data class ProviderHistory(
    val providerId: Long,
    val name: String,
    val minPrice: Double?,
    val thumbnailUrl: String,
    val areaName:String = "",
    val reviewScore: Double,
    val totalReviews: Int,
) {
    companion object
}
