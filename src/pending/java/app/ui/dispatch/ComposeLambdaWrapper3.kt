/*
 * Re-invokes one of thirty functions that take a Composer, choosing the target by caseId and
 * passing it the two values captured at construction together with the stored changed and default
 * flag masks. An instance is built once with its captured values and handed over as a two-argument
 * function; later each invoke receives the active Composer and an Int. Both stored values are
 * typed Any?, so every branch casts them back to what its target expects, and a caseId paired with
 * values of the wrong types fails with ClassCastException at the cast. All fields are val, so the
 * same instance can be invoked any number of times and always replays the same arguments. The
 * file-wide suppression lets this code refer to declarations that Kotlin visibility would
 * otherwise hide from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.accommodation.content.RoomInformation
import app.accommodation.content.renderMealInformationDetail
import app.accommodation.content.rerunCancelPolicyInformation
import app.booking.model.RoomInfo
import app.bookmark.BookmarkTab
import app.bookmark.EmptyBookmarkScreen
import app.campaign2.CampaignViewModel
import app.campaign2.CampaignViews
import app.compose.lambda.NewOldProviderReviewerInfoRow
import app.destination.AreaListContent
import app.destination.SearchAreaViewModel
import app.preview.CouponComponents
import app.preview.PaymentInfo
import app.preview.SustainabilitySection
import app.preview.YadoNewsGallery
import app.profile.models.BranoNex
import app.profile.models.MemberPoints
import app.promotion.ui.BonusLevelRow
import app.provider.HotelMapScreens
import app.provider.RoomBathRoomTypeTag
import app.provider.RoomPlanCards
import app.provider.RoomSizeTag
import app.provider.RoomTypeTag
import app.provider.planFeaturesUpdate
import app.provider.review.ProviderReviewOverallItemScore
import app.provider.review.ProviderReviewScore
import app.remoteconfig.DeveloperOptionsViewModel
import app.remoteconfig.RemoteConfigViewModel
import app.review.ui2.ProviderDetailReviewOverallCategoryView
import app.review.ui2.ProviderDetailReviewViews
import app.rpc.args.SearchNavigation
import app.search.ui.GuestStepper
import app.search.ui.invokeGuestInfoCard
import app.setting.review.PostReviewViewModel
import app.setting.review.SettingsScreens
import booking.steptwo.data.DailyGuestMealInfo
import com.google.android.gms.maps.model.CameraPosition
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel
import jp.co.valvilio.travel.andro.debugtools.environment.invokeEnvironmentDropDownInternal
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.design.foundation.component.invokeRoomInfoRow
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType
import jp.co.valvilio.travel.andro.design.foundation.tags.invokeTravelBookingStatusTag
import jp.co.valvilio.travel.andro.design.foundation.tags.travelReservationTypeTagContent
import jp.co.valvilio.travel.andro.home.ui.MemberPointInfo
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod
import jp.co.valvilio.travel.andro.provider.data.Sustainability
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import ui.Modifier2
import player.PlayerController
import provider.data.AcquisitionState
import provider.data.BathroomType
import provider.data.Plan
import provider.data.RoomType
import provider.data.SuggestedRoomPlan
import review.responses.ReviewItemData

/**
 * Restart lambda shared by several composables; [caseId] selects which composable is re-invoked.
 */
class ComposeLambdaWrapper3(
    val first: Any?,
    val second: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val caseId: Int
) : Function2<Any?, Any?, Any?> {

    // Variant where the modifier is passed after the other captured argument.
    constructor(
        second: Any?,
        modifier: Modifier2,
        changedFlags: Int,
        defaultFlags: Int,
        caseId: Int
    ) : this(modifier, second, changedFlags, defaultFlags, caseId)

    /**
     * p1 must be the Composer to draw into and p2 an Int; both casts run at the top of each
     * branch, before the target is called, so a wrong argument type throws before any UI work. The
     * result is Unit for branches that call their target as a statement, or the target's own value
     * for branches that return it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only caseId picks the branch; ids 0 to 28 have their own branches, and every other
        // value, including 29 and any negative number, falls to the else branch instead of failing
        // here.
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                // The Int is only type-checked and then dropped in this branch; branches 19 to 22
                // keep it and forward it to their target.
                p2 as Int
                // changedFlags or 1 sets the lowest bit before updateChangedFlags adjusts the
                // mask; in Compose's changed-flag encoding that bit marks the call as forced, so
                // the restarted call is not skipped. For example, a stored value of 6 becomes 7
                // before the update. defaultFlags passes through unchanged, so parameters that
                // took their defaults on the first call keep them.
                OneAppDeveloperOptions(
                    this.first as Modifier2,
                    this.second as DeveloperOptionsViewModel,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                // The target is called as a statement, so Unit is returned explicitly to fill the
                // Any? result type.
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                RemoteConfigComposables.RemoteConfigScreen(
                    this.first as Modifier2,
                    this.second as RemoteConfigViewModel,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                // Here the content value sits in second and the modifier in first, which is the
                // layout the secondary constructor produces when given the content and then the
                // modifier.
                NewOldProviderReviewerInfoRow(
                    this.second as ReviewItemData,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                MemberPointInfo(
                    this.second as MemberPoints,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                // The flag mask is recomputed from the stored changedFlags on every call, so
                // repeated invocations of the same instance always start from the same value.
                BonusLevelRow(
                    this.second as BranoNex,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                // Neither captured value is a modifier in this branch: first holds a
                // PlayerController and second a view model, so this id has to be paired with the
                // primary constructor in that order.
                AreaListContent.AreaListSearchScreen(
                    this.first as PlayerController,
                    this.second as SearchAreaViewModel,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                // Unlike the Unit branches, this one forwards changedFlags without setting the low
                // bit or calling updateChangedFlags, and returns the target's value as this
                // invoke's result. Branches 7, 8, 10, 16, 17 and 28 share this shape; here both
                // captured values must be zero-argument functions returning Unit.
                return AreaListContent.PermissionRationaleDialog(
                    this.first as Function0<Unit>,
                    this.second as Function0<Unit>,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same raw-flag, return-the-result shape as branch 6, with the cancel-policy data
                // read from second and the modifier from first.
                return rerunCancelPolicyInformation(
                    this.second as CancelPolicies,
                    this.first as Modifier2,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                return renderMealInformationDetail(
                    this.second as DailyGuestMealInfo,
                    this.first as Modifier2,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                RoomInformation(
                    this.second as RoomInfo,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                p2 as Int
                // The guest stepper comes from second; as in the other result-returning branches,
                // the flags are handed over exactly as stored.
                return invokeGuestInfoCard(
                    this.second as GuestStepper,
                    this.first as Modifier2,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                EmptyBookmarkScreen(
                    this.second as BookmarkTab,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                // Both captured values are non-modifier objects: first is a navigation argument
                // and second a view model, so this id also expects the primary constructor in that
                // order.
                SettingsScreens.MyPageScreen(
                    this.first as SearchNavigation,
                    this.second as PostReviewViewModel,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                RoomBathRoomTypeTag(
                    this.second as BathroomType,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                // The cast checks only that the value is a Pair; its element types are not checked
                // by this cast.
                RoomSizeTag(
                    this.second as Pair<*, *>,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                RoomTypeTag(
                    this.second as RoomType,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                return planFeaturesUpdate(
                    this.second as SuggestedRoomPlan,
                    this.first as Modifier2,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            17 -> {
                val composer = p1 as Composer
                p2 as Int
                return HotelMapScreens.invokeZoomButton(
                    this.second as CameraPosition,
                    this.first as Modifier2,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            18 -> {
                val composer = p1 as Composer
                p2 as Int
                RoomPlanCards.PlanFeatures(
                    this.second as Plan,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                // Branches 19 to 22 keep the Int from p2 and pass it last, after the composer, and
                // place both flag masks before the composer rather than after it as the other
                // branches do.
                val i = p2 as Int
                // changedFlags is forwarded as stored, and the target's value becomes this
                // invoke's result.
                return invokeEnvironmentDropDownInternal(
                    this.first as Modifier2,
                    this.second as EnvironmentViewmodel,
                    this.changedFlags,
                    this.defaultFlags,
                    composer,
                    i
                )
            }
            20 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // Same argument order as branch 19, except that the room state comes from second
                // and the modifier from first.
                return invokeRoomInfoRow(
                    this.second as RoomState,
                    this.first as Modifier2,
                    this.changedFlags,
                    this.defaultFlags,
                    composer,
                    i
                )
            }
            21 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                return invokeTravelBookingStatusTag(
                    this.second as BookingStatus,
                    this.first as Modifier2,
                    this.changedFlags,
                    this.defaultFlags,
                    composer,
                    i
                )
            }
            22 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                return travelReservationTypeTagContent(
                    this.second as BookingType,
                    this.first as Modifier2,
                    this.changedFlags,
                    this.defaultFlags,
                    composer,
                    i
                )
            }
            23 -> {
                val composer = p1 as Composer
                p2 as Int
                // first holds a zero-argument callback rather than a modifier, so this id is
                // paired with the primary constructor; the flags are prepared the same way as in
                // branch 0.
                CampaignViews.CampaignScreen_WfdJlkw(
                    this.first as Function0<Unit>,
                    this.second as CampaignViewModel,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                p2 as Int
                PaymentInfo.PaymentInfoSection(
                    this.second as PaymentMethod,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                p2 as Int
                SustainabilitySection(
                    this.second as Sustainability,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                CouponComponents.AcquireCouponState(
                    this.second as AcquisitionState,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                p2 as Int
                YadoNewsGallery(
                    this.second as YadoNewsListItem,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                p2 as Int
                // Last of the result-returning branches: the score object comes from second, the
                // modifier from first, and changedFlags is passed without adjustment.
                return ProviderDetailReviewViews.updateReviewerScoreView(
                    this.second as ProviderReviewScore,
                    this.first as Modifier2,
                    composer,
                    this.changedFlags,
                    this.defaultFlags
                )
            }
            else -> {
                // Reached for caseId 29 and for any id not matched above; an id meant for another
                // target needs its own branch, since otherwise it lands here and the casts below
                // succeed only if its values happen to have these types.
                val composer = p1 as Composer
                p2 as Int
                ProviderDetailReviewOverallCategoryView(
                    this.second as ProviderReviewOverallItemScore,
                    this.first as Modifier2,
                    composer,
                    updateChangedFlags(this.changedFlags or 1),
                    this.defaultFlags
                )
                return Unit
            }
        }
    }
}
