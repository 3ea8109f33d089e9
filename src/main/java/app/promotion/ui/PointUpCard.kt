/*
 * Draws a tappable, shadowless campaign card and hands its inner layout to the content lambda of a
 * PointUpCardContent2 built from the same inputs. Whether campaign points are present decides both
 * the card's vertical padding and whether a tap reaches the callback. When a tap reaches it, the
 * callback receives pointLabel. A preview shows one sample card under the app theme.
 */
package app.promotion.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint
import kotlinx.collections.immutable.ImmutableList
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointTag

/**
 * ポイントアップカードを表示するコンポーザブル。
 *
 * キャンペーン情報を表示し、タップ可能なカードUIを提供する。
 *
 * @param isActive キャンペーンがアクティブかどうか
 * @param campaignName キャンペーン名
 * @param subtitle サブタイトル（説明文）
 * @param pointInfoString ポイント情報文字列
 * @param tag ポイントタグ情報
 * @param campaignPoints キャンペーンポイント情報
 * @param pointLabel ポイントラベル
 * @param onCardClick カードクリック時のコールバック
 * @param modifier Modifier
 */
@Composable
fun PointUpCard(
    isActive: Boolean,
    campaignName: String,
    subtitle: String?,
    pointInfoString: String,
    tag: CampaignPointTag?,
    campaignPoints: ImmutableList<CampaignPoint>?,
    pointLabel: String?,
    onCardClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = TravelTheme
    val shape = TravelTheme.radius.large

    // Padding comes before clip, so the horizontal spacing stays outside the rounded area, and
    // clip comes before clickable, so the press ripple is bounded by the large-radius shape; the
    // height is set to the content's maximum intrinsic height.
    val cardModifier = modifier
        .padding(horizontal = theme.spacing.extraLarge3)
        .height(IntrinsicSize.Max)
        .clip(shape)
        .clickable {
            // The card is always clickable, but a tap calls back only when both values are
            // non-null; for example, with campaignPoints null the tap does nothing, whatever
            // pointLabel is.
            if (campaignPoints != null && pointLabel != null) onCardClick(pointLabel)
        }

    // Cards with campaign points use medium3 top and bottom padding instead of medium2, while
    // start and end padding stay fixed at medium2 and medium1.
    TravelCard(
        modifier = cardModifier,
        shadow = TravelTheme.shadow.none,
        contentPadding = PaddingValues(
            top = if (campaignPoints != null) TravelTheme.spacing.medium3 else TravelTheme.spacing.medium2,
            start = TravelTheme.spacing.medium2,
            end = TravelTheme.spacing.medium1,
            bottom = if (campaignPoints != null) TravelTheme.spacing.medium3 else TravelTheme.spacing.medium2,
        ),
        content = PointUpCardContent2(campaignPoints, tag, isActive, campaignName, subtitle, pointInfoString).content,
    )
}

/**
 * Passes campaignPoints as null, so the preview shows the smaller vertical padding and a card
 * whose taps call nothing.
 */
@Preview
@Composable
fun PreviewPointUpCard() {
    TravelTheme {
        PointUpCard(
            isActive = true,
            campaignName = "1000ポイントアップ",
            subtitle = "期間中の宿泊で",
            pointInfoString = "1000ポイント",
            tag = CampaignPointTag.NON_APPLIED,
            campaignPoints = null,
            pointLabel = "1000ポイントアップ",
            onCardClick = {},
        )
    }
}
