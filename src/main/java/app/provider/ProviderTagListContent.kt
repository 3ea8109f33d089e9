/*
 * Renders a provider's tags inside a FlowRow. Each ProviderTagType value listed in the when maps
 * to one design-system tag composable, and the tags are emitted in list order, followed by an
 * optional extra composable. The invoke operator is an extension on FlowRowScope, so it can only
 * be called from inside a FlowRow's content lambda, which wraps the tags across lines.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderDiamondTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderFirstClassTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderGotoTravelCampaignTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderHometownTaxTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderHotSpringTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderLuxuryTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlatinumTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderSustainableTag

/**
 * 宿泊施設に表示されるタグ一覧
 */
class ProviderTagListContent(
    private val tags: ImmutableList<ProviderTagType>,
    private val content: (@Composable () -> Unit)?
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        // Tags are drawn in list order. A duplicate is drawn again, and an empty list draws no
        // tags, leaving only the optional content.
        tags.forEach {
            // Each branch emits a fixed composable with no arguments, so each tag's look and text
            // come entirely from the design system.
            when (it) {
                // 一流旅館
                ProviderTagType.FIRST_CLASS -> TravelProviderFirstClassTag()
                // 高級
                ProviderTagType.LUXURY -> TravelProviderLuxuryTag()
                // 温泉旅館
                ProviderTagType.ONSEN -> TravelProviderHotSpringTag()
                // サステナブル
                ProviderTagType.SUSTAINABLE -> TravelProviderSustainableTag()
                // ふるさと納税
                ProviderTagType.HOMETOWN_TAX -> TravelProviderHometownTaxTag()
                // Go To キャンペーン
                ProviderTagType.GO_TO_CAMPAIGN -> TravelProviderGotoTravelCampaignTag()
                // プラチナ
                ProviderTagType.MEMBER_RANK_PLATINUM -> TravelProviderPlatinumTag()
                // ダイヤモンド
                ProviderTagType.MEMBER_RANK_DIAMOND -> TravelProviderDiamondTag()
            }
        }
        // The trailing content is drawn last, in the same flow as the tags. When it is null,
        // nothing extra is added.
        content?.invoke()
    }
}
