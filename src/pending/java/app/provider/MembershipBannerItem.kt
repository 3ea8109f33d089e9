/*
 * A lazy-list item lambda that adds theme spacing and then a membership enrolment banner. The
 * banner's title resource, icon, name and discount text all come from memberRate.discount. Clicks
 * go through a ShareAndNavigateAction built from planId, memberRate and onClick.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.BannerKt
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.MemberRateKt
import app.preview.ShareAndNavigateAction
import app.ui2.SizeValue
import app.ui2.Spacers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * 会員ランクに応じたバナー表示アイテム。
 */
class MembershipBannerItem(
    val planId: Long,
    val memberRate: MemberRateData,
    val onClick: (Any?) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // With p3 of 16 or 0x30, masking with 0x51 gives 16. If F() also returns true, V() runs
        // and neither the spacer nor the banner is emitted.
        if ((p3 and 0x51) == 16 && (p2 as ComposerImpl).F()) {
            p2.V()
            return
        }
        // The spacer height is the theme's medium2 spacing, read through the current composer.
        Spacers.VerticalSpacer(
            SizeValue(
                TravelTheme.INSTANCE
                    .getSpacing(p2, TravelTheme.`$stable`)
                    .medium2_D9Ej5fM
            ), null, p2, 0, 2,
        )
        // The test tag lets UI tests find this banner.
        val modifier = androidx.compose.ui.platform.a_2.a(m0.p_2.d, "planDetailEnrollMembershipBanner")
        // The first flags value is IconResource.$stable shifted left by three, combined with
        // 0xd86000, and the second is 256.
        BannerKt.MembershipEnrollBanner(
            R0.g_2.stringResource(MemberRateKt.getRankTitleRes(memberRate.discount), p2, 0),
            MemberRateKt.getRankIcon(memberRate.discount),
            memberRate.discount.name,
            MemberRateKt.getDiscountString(memberRate.discount),
            false,
            ShareAndNavigateAction(planId, memberRate, onClick),
            modifier,
            BannerStyle.MediumPadded,
            false,
            p2,
            IconResource.`$stable` shl 3 or 0xd86000,
            256,
        )

    }
}
