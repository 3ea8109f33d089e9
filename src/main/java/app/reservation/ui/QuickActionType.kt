package app.reservation.ui

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.review

/**
 * Declared nowhere in the tree; written from its callers (the booking card's action map, the quick
 * action button and its click handler, which also named it DismissTarget): one quick action of a
 * booking card. QuickActionButton styles by ordinal: 0, 1 and 4 filled, 2 and 3 outlined.
 */
enum class QuickActionType(val labelRes: Int, val icon: IconResource?) {
    QrCheckIn(R.string.quick_action_qr_check_in, null),
    Receipt(R.string.quick_action_receipt, null),
    PostReview(R.string.quick_action_post_review, IconResource.ImageVector(Icons.Outlined.review)),
    BusDetail(R.string.quick_action_bus_detail, IconResource.ImageVector(Icons.Outlined.Bus)),
    Voucher(R.string.quick_action_voucher, null),
}
