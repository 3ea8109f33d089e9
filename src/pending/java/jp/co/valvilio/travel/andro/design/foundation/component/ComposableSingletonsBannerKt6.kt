/*
 * Lays out a full-size preview column of banner composables. It is padded by the theme's small3
 * spacing and spaced by medium2, and every banner gets placeholder text. Most banner kinds are
 * called twice in a row, once with BannerStyle.FullWidth and once with BannerStyle.MediumPadded,
 * so the two layouts sit next to each other. The warning notification is called only with
 * MediumPadded.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Column showing every notification, link and benefit banner variant.
 */
internal val notificationBannersPreviewContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().padding(TravelTheme.spacing.small3), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)) {
        // Unlike the error, information and neutral notification calls below, this one passes no
        // hasMessageIcon argument.
        TravelNotificationBannerWarning(bannerText = "ラベル", bannerStyle = BannerStyle.MediumPadded)
        TravelNotificationBannerError(bannerText = "ラベル", bannerStyle = BannerStyle.FullWidth, hasMessageIcon = true)
        TravelNotificationBannerError(bannerText = "ラベル", bannerStyle = BannerStyle.MediumPadded, hasMessageIcon = true)
        TravelNotificationBannerInformation(bannerText = "ラベル", bannerStyle = BannerStyle.FullWidth, hasMessageIcon = true)
        TravelNotificationBannerInformation(bannerText = "ラベル", bannerStyle = BannerStyle.MediumPadded, hasMessageIcon = true)
        TravelNotificationBannerNeutral(bannerText = "ラベル", bannerStyle = BannerStyle.FullWidth, hasMessageIcon = true)
        TravelNotificationBannerNeutral(bannerText = "ラベル", bannerStyle = BannerStyle.MediumPadded, hasMessageIcon = true)
        // Benefit and link banners take an onClick callback, and the empty lambdas mean taps do
        // nothing in this preview.
        TravelPlatinumBenefitBanner(platinumText = "ラベル", bannerStyle = BannerStyle.FullWidth, onClick = {})
        TravelPlatinumBenefitBanner(platinumText = "ラベル", bannerStyle = BannerStyle.MediumPadded, onClick = {})
        TravelDiamondBenefitBanner(diamondText = "ラベル", bannerStyle = BannerStyle.FullWidth, onClick = {})
        TravelDiamondBenefitBanner(diamondText = "ラベル", bannerStyle = BannerStyle.MediumPadded, onClick = {})
        TravelLinkBannerWarning(linkBannerText = "ラベル", bannerStyle = BannerStyle.FullWidth, onClick = {})
        TravelLinkBannerWarning(linkBannerText = "ラベル", bannerStyle = BannerStyle.MediumPadded, onClick = {})
        // These two calls pass no bannerStyle, so their layout is not varied here. PointUpBanner
        // gets its two rate strings by position.
        HometownTaxBanner(text = "ふるさと納税で寄付金額の 30% クーポン", onClick = {})
        PointUpBanner("3.5%", "18.5%", onClick = {})
        // This banner's look comes from the bannerType argument rather than from its function
        // name. Warning here pairs it with the warning notification at the top.
        TravelNotificationBannerCustomType(bannerText = "ラベル", bannerStyle = BannerStyle.FullWidth, bannerType = BannerType.Warning)
        TravelNotificationBannerCustomType(bannerText = "ラベル", bannerStyle = BannerStyle.MediumPadded, bannerType = BannerType.Warning)
    }
}
