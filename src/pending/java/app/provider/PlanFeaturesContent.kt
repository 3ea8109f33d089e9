/*
 * Holds every argument of a PlanFeatures call and replays that call when invoked with a Composer,
 * so the same content can be composed again later with identical inputs. The stored changed flags
 * go through b_2.h before the call, and changed has bit 0 set first. defaults is passed on as
 * given. Fields are fixed at construction, so each invoke repeats exactly the same arguments.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import java.time.LocalDate
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import m0.s_2
import qe.c_2

public class PlanFeaturesContent(
    roomId: Int?,
    media: c_2,
    salePlan: SalePlan?,
    superSalePlanInfo: SuperSalePlanInfo?,
    status: c_2,
    name: String,
    planType: String?,
    featureList: c_2,
    price: String?,
    startDate: LocalDate?,
    endDate: LocalDate?,
    showCampaignTag: Boolean,
    showRoomGroupCapacity: Boolean,
    onBookmarkClicked: (Int) -> Unit,
    onExpanded: () -> Unit,
    isShowRoomPlans: Boolean,
    modifier: s_2?,
    changed: Int,
    changed1: Int,
    defaults: Int
) : Function2<Composer, Int, Unit> {
    public val roomId: Int? = roomId
    public val media: c_2 = media
    public val salePlan: SalePlan? = salePlan
    public val superSalePlanInfo: SuperSalePlanInfo? = superSalePlanInfo
    public val status: c_2 = status
    public val name: String = name
    public val planType: String? = planType
    public val featureList: c_2 = featureList
    public val price: String? = price
    public val startDate: LocalDate? = startDate
    public val endDate: LocalDate? = endDate
    public val showCampaignTag: Boolean = showCampaignTag
    public val showRoomGroupCapacity: Boolean = showRoomGroupCapacity
    public val onBookmarkClicked: (Int) -> Unit = onBookmarkClicked
    public val onExpanded: () -> Unit = onExpanded
    public val isShowRoomPlans: Boolean = isShowRoomPlans
    public val modifier: s_2? = modifier
    /**
     * changed and changed1 are the caller's bit flags, kept exactly as received. Only changed is
     * altered, and only when invoke runs.
     */
    public val changed: Int = changed
    public val changed1: Int = changed1
    /**
     * Passed straight through to PlanFeatures without any change.
     */
    public val defaults: Int = defaults

    /**
     * The argument order here must match the parameter order of PlanFeatures, because many
     * neighbouring parameters share a type and a swap would still compile. changed or 1 forces bit
     * 0 on: for example, 6 becomes 7 and 7 stays 7.
     */
    public override operator fun invoke(composer: Composer, force: Int): Unit {
        PlanFeatures(
            roomId,
            media,
            salePlan,
            superSalePlanInfo,
            status,
            name,
            planType,
            featureList,
            price,
            startDate,
            endDate,
            showCampaignTag,
            showRoomGroupCapacity,
            onBookmarkClicked,
            onExpanded,
            isShowRoomPlans,
            modifier,
            composer,
            b_2.h(changed or 1),
            b_2.h(changed1),
            defaults
        )
    }
}
