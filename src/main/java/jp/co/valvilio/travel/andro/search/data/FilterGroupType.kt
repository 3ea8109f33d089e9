package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import kotlinx.serialization.Serializable

/**
 * The kind of a filter group sent by GET /ds/filters as "groupType"; the filter list shows its icon
 * before the group name. Only the values the app names are listed.
 */
@Serializable
enum class FilterGroupType(val icon: IconResource? = null) {
    BONUS_PROGRAM,
    OTHERS,
}
