/*
 * Builds the bonus-program bottom sheet as a LazyListScope builder. All screen data is captured in
 * the constructor, and invoke adds items in a fixed order: logo, level title, level, optional
 * boosted reason, details, optional bonus image, remarks and the see-all button. Clicks from the
 * detail and see-all items go out through toDefaultWebView.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Density
import app.profile.models.BranoNexImage
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason
import navargs.DefaultWebViewData
import java.time.LocalDate

class BranoNexSheetContent(
    val showBoostedReason: Boolean,
    val boostedReason: BoostedReason?,
    val bonusInfo: BranoNexImage?,
    val level: Int,
    val endDate: LocalDate?,
    val rowHeight: MutableIntState,
    val density: Density,
    val availableAward: Int,
    val awardPointsApplied: Double,
    val awardMaxPointRate: Double?,
    val awardMinPointRate: Double?,
    val branoNexRate: Double,
    val branoNexSR: Double?,
    val progressApplied: Double?,
    val toDefaultWebView: (DefaultWebViewData) -> Unit,
    val columnScope: ColumnScope,
    val link: String,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item { BranoNexLogoItem(this, currentComposer, 0) }

        scope.item(content = LevelTitleItem)

        scope.item {
            with(BonusLevelItem(level = level)) { Content() }
        }

        // This item is added only when showBoostedReason is true and both boostedReason and its d
        // are non-null. That value is then passed on as durationInMonths.
        if (showBoostedReason) boostedReason?.d?.let { durationInMonths ->
            scope.item {
                with(
                    BoostedReasonItem(
                        durationInMonths = durationInMonths,
                        endDate = endDate
                    )
                ) { Content() }
            }
        }

        // showBoostedReason is reused as hasBaseRate, and level is passed as detailLinkCount. A
        // null link from onDetailClick is ignored. A non-null link opens the web view as a
        // UrlLoad, with an empty string as the first DefaultWebViewData argument.
        scope.item {
            with(
                BranoNexDetailItem(
                    state = rowHeight,
                    density = density,
                    stayCount = availableAward,
                    pointRate = awardPointsApplied,
                    pointRateMin = awardMinPointRate,
                    pointRateMax = awardMaxPointRate,
                    hasBaseRate = showBoostedReason,
                    baseRate = branoNexRate,
                    baseRateMin = branoNexSR,
                    baseRateMax = progressApplied,
                    detailLinkCount = level,
                    onDetailClick = { link -> link?.let { toDefaultWebView(DefaultWebViewData("", UrlLoad(it))) } }
                )
            ) { Content() }
        }

        // The image item appears only when bonusInfo is non-null. Its maxCount reuses
        // availableAward, the same value the detail item gets as stayCount.
        bonusInfo?.let { branoNexImage ->
            branoNexImage.commonModal.let { common ->
                scope.item {
                    with(BonusImageItem(
                        label = common.imageName,
                        maxCount = availableAward,
                        detail = common.version
                    )) { invoke() }
                }
            }
        }
        scope.item {
            with(BonusRemarksItem(
                columnScope = columnScope
            )) { invoke() }
        }

        // toDefaultWebView is handed over as is, so the button decides which DefaultWebViewData it
        // builds from the url.
        scope.item {
            with(SeeAllButtonItem(
                url = link,
                onSeeAllClick = toDefaultWebView
            )) { invoke() }
        }
    }
}
