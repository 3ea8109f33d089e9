/*
 * Turns a pair of ints into a two-argument function that renders one of thirty map-pin or tag
 * previews. The constructor stores its first argument as value and its second as kind. invoke
 * switches on kind, casts its first argument to Composer and its second to Integer, and passes
 * value with both of them to the chosen static function, returning whatever that function returns.
 * Kinds 0 to 28 each have their own case, and every other kind falls through to the plan-room
 * diamond tag preview. Both fields are final, so an instance always renders the same target.
 */
package jp.co.valvilio.travel.andro.design.foundation.map;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexTagKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatusTagKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.PlanRoomTagKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.PlanStatusTagKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.PointCouponTagKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagKt;

import kotlin.jvm.functions.Function2;

/**
 * Each instance is bound to one preview target for its whole life, so callers build a separate
 * instance for each preview they need.
 */
public final class MapContentDispatcher implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Given unchanged as the first argument to whichever target kind selects; this class never
     * inspects it.
     */
    public final int value;

    /**
     * The parameters are stored in the opposite order to the field list: n becomes value and n2
     * becomes kind, so new MapContentDispatcher(7, 3) runs the bookmarked cluster pin preview with
     * value 7.
     */
    public MapContentDispatcher(int n, int n2) {
        this.kind = n2;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // object must be a Composer and object2 an Integer, or the cast throws ClassCastException
        // before any target runs.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 route to MarkerKt map-pin previews.
                return MarkerKt.previewMapProviderPinContent(this.value, (Composer)object, (Integer)object2);
            case 1:
                return MarkerKt.previewMapCarPinContent(this.value, (Composer)object, (Integer)object2);
            case 2:
                return MarkerKt.previewMapPricePinSelectedContent(this.value, (Composer)object, (Integer)object2);
            case 3:
                return MarkerKt.previewClusterPinBookmarkedContent(this.value, (Composer)object, (Integer)object2);
            case 4:
                // Kinds 4 to 6 route to BranoNexTagKt.
                return BranoNexTagKt.updatePreviewBranoNexLogo(this.value, (Composer)object, (Integer)object2);
            case 5:
                return BranoNexTagKt.updatePreviewProviderBranoNexTag(this.value, (Composer)object, (Integer)object2);
            case 6:
                return BranoNexTagKt.updatePreviewBonusRankTag(this.value, (Composer)object, (Integer)object2);
            case 7:
                // Kind 7 routes to BookingStatusTagKt, 8 to 10 to PlanRoomTagKt, 11 and 12 to
                // PlanStatusTagKt, and 13 to 15 to PointCouponTagKt.
                return BookingStatusTagKt.invokePreviewTravelBookingStatusTag(this.value, (Composer)object, (Integer)object2);
            case 8:
                return PlanRoomTagKt.previewTravelBathToiletTypeTagBlock(this.value, (Composer)object, (Integer)object2);
            case 9:
                return PlanRoomTagKt.previewTravelRoomTypeTagBlock(this.value, (Composer)object, (Integer)object2);
            case 10:
                return PlanRoomTagKt.previewTravelRoomSizeTagBlock(this.value, (Composer)object, (Integer)object2);
            case 11:
                return PlanStatusTagKt.previewTravelPlanStatusTagBlock(this.value, (Composer)object, (Integer)object2);
            case 12:
                return PlanStatusTagKt.previewTravelExpandedPlanStatusTagBlock(this.value, (Composer)object, (Integer)object2);
            case 13:
                return PointCouponTagKt.previewTravelPointTagContent(this.value, (Composer)object, (Integer)object2);
            case 14:
                return PointCouponTagKt.previewTravelCampaignPointTagContent(this.value, (Composer)object, (Integer)object2);
            case 15:
                return PointCouponTagKt.previewTravelCouponTagContent(this.value, (Composer)object, (Integer)object2);
            case 16:
                // Kinds 16 to 28 and the fallthrough route to ProviderTagKt.
                return ProviderTagKt.invokePreviewTravelProviderPlatinumTag(this.value, (Composer)object, (Integer)object2);
            case 17:
                return ProviderTagKt.invokePreviewTravelProviderHotSpringTag(this.value, (Composer)object, (Integer)object2);
            case 18:
                return ProviderTagKt.invokePreviewTravelProviderFirstClassRankTag(this.value, (Composer)object, (Integer)object2);
            case 19:
                return ProviderTagKt.invokePreviewTravelProviderDiamondTag(this.value, (Composer)object, (Integer)object2);
            case 20:
                return ProviderTagKt.invokePreviewPreSuperSaleBonusTag(this.value, (Composer)object, (Integer)object2);
            case 21:
                return ProviderTagKt.invokePreviewNotAppliedCampaignTag(this.value, (Composer)object, (Integer)object2);
            case 22:
                return ProviderTagKt.invokePreviewTravelProviderFacilityInfoTag(this.value, (Composer)object, (Integer)object2);
            case 23:
                return ProviderTagKt.invokePreviewTravelProviderGotoTravelCampaignTaxTag(this.value, (Composer)object, (Integer)object2);
            case 24:
                return ProviderTagKt.invokePreviewPreSuperSaleEligibleTags(this.value, (Composer)object, (Integer)object2);
            case 25:
                return ProviderTagKt.invokePreviewTravelProviderLuxuryTag(this.value, (Composer)object, (Integer)object2);
            case 26:
                return ProviderTagKt.invokePreviewTravelProviderPlanRoomPlatinumTag(this.value, (Composer)object, (Integer)object2);
            case 27:
                return ProviderTagKt.invokePreviewTravelProviderPlanRoomMarriottAppliedTag(this.value, (Composer)object, (Integer)object2);
            case 28:
                return ProviderTagKt.invokePreviewPreSuperSaleTag(this.value, (Composer)object, (Integer)object2);
        }
        // Reached by kind 29 and by any value outside 0..28, such as -1 or 40, so this target has
        // no case number of its own.
        return ProviderTagKt.invokePreviewTravelProviderPlanRoomDiamondTag(this.value, (Composer)object, (Integer)object2);
    }
}
