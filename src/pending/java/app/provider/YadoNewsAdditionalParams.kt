/*
 * Holds a sort order plus tag IDs; tagIds may be null.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder

data class YadoNewsAdditionalParams(
    val sortOrder: YadoNewsSortOrder,
    val tagIds: List<String>?,
)
