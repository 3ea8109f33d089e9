/*
 * No-argument supplier whose result depends only on the switchIndex fixed at construction. Several
 * cases return Unit, and two return the result of i1_2.e(Boolean.FALSE). Others return serializers
 * for sort-order, icon and promotion types, or default theme values for alpha, colours, icon size,
 * radius, shadow, spacing and typography. Nothing is cached: every invoke calls the selected
 * factory again.
 */
package app.provider;

import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder;
import jp.co.valvilio.travel.andro.common.utils.ProviderReviewSort;
import jp.co.valvilio.travel.andro.common.utils.ReviewSort;
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder;
import jp.co.valvilio.travel.andro.common.utils.SortOrder;
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.AlphaKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ColorKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSizeKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.RadiusKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.SpacingKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TypographyKt;
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointTag;
import jp.co.valvilio.travel.andro.promotion.data.CouponMemberRank;
import jp.co.valvilio.travel.andro.promotion.data.CouponType;
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchDefaultSupplier implements Function0 {
    // Selects which default value this supplier produces.
    public final int switchIndex;

    /**
     * The index is stored as given. Any int is accepted, since values outside 0 to 28 reach the
     * default branch.
     */
    public SwitchDefaultSupplier(int i) {
        this.switchIndex = i;
    }

    @Override
    public final Object invoke() {
        // For example, an index of 29, 40 or -1 all return the Silver member-rank serializer.
        switch (this.switchIndex) {
            case 0:
                // Cases 0, 2, 3, 4, 5, 6 and 8 return Unit.INSTANCE.
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 7 both evaluate i1_2.e(Boolean.FALSE) afresh on each call.
                return androidx.compose.runtime.i1_2.e(Boolean.FALSE);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return androidx.compose.runtime.i1_2.e(Boolean.FALSE);
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Cases 9 to 14 return the serializers of the six sort-order types.
                return PlanSortOrder.serializer();
            case 10:
                return ProviderReviewSort.serializer();
            case 11:
                return ReviewSort.serializer();
            case 12:
                return RoomSortOrder.serializer();
            case 13:
                return SortOrder.serializer();
            case 14:
                return YadoNewsSortOrder.serializer();
            case 15:
                return IconResource.createSerializer();
            case 16:
                // Cases 16 to 22 call the theme factories for alpha, colours, icon size, radius,
                // shadow, spacing and typography.
                return AlphaKt.createDefaultAlpha();
            case 17:
                return ColorKt.createDefaultColors();
            case 18:
                return IconSizeKt.createDefaultIconSize();
            case 19:
                return RadiusKt.createDefaultRadius();
            case 20:
                return ShadowKt.defaultTravelShadow();
            case 21:
                return SpacingKt.createDefaultSpacing();
            case 22:
                return TypographyKt.createDefaultTravelTypography();
            case 23:
                // Cases 23 to 28 return promotion serializers. Each of Diamond, Gold and Platinum
                // has its own case.
                return CampaignPointTag.buildSerializer();
            case 24:
                return CouponMemberRank.serializer();
            case 25:
                return CouponType.serializer();
            case 26:
                return DiscountMemberRank.HigherRank.Diamond.createSerializer();
            case 27:
                return DiscountMemberRank.HigherRank.Gold.createSerializer();
            case 28:
                return DiscountMemberRank.HigherRank.Platinum.createSerializer();
            default:
                return DiscountMemberRank.HigherRank.Silver.createSerializer();
        }
    }
}
