package jp.co.valvilio.travel.andro.bookmark

import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/** Status tags of a bookmarked plan (written from its callers). */
@Serializable
enum class PlanStatus(val textResId: Int) {
    NEW(R.string.planNewText),
    ONLY_TODAY(R.string.planTodayOnlyText),
    EXPIRING_SOON(R.string.planEndSoonText),
}
