/*
 * Wraps an integer index as a no-argument Kotlin function, and invoke() switches on that index
 * each time it runs. Indexes 0–11 and 17 return kotlinx serializers for member, discount, search
 * and month types. Index 12 returns a page-visit event, and indexes 13 and 14 log the same
 * Firebase event and return Unit. Index 15 throws. Every other index, including negatives and
 * anything above 28, returns Unit. The index is fixed at construction, so an instance always takes
 * the same branch.
 */
package jp.co.valvilio.travel.andro.promotion.data;

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager;
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent;
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;
import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths;
import jp.co.valvilio.travel.andro.search.data.AreaType;
import jp.co.valvilio.travel.andro.search.data.ChargeBy;
import jp.co.valvilio.travel.andro.search.data.FilterPageType;
import jp.co.valvilio.travel.andro.search.data.PaymentType;
import jp.co.valvilio.travel.andro.search.data.SearchType;
import jp.co.valvilio.travel.andro.search.data.VacancyMemberDiscountType;

import app.campaign2.CampaignViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromotionDispatcher implements Function0 {

    /**
     * Takes the view model alongside the index, but only the index is kept and consulted by
     * invoke().
     */
    public PromotionDispatcher(CampaignViewModel campaignViewModel, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index selects which lazily computed value or callback this instance stands for
        switch (this.index) {
            case 0:
                // Both this case and the next return serializers of nested object types reached
                // through their INSTANCE singletons, not through a Companion.
                return DiscountMemberRank.LowerRank.None.INSTANCE.serializer();
            case 1:
                return DiscountMemberRank.LowerRank.Regular.INSTANCE.serializer();
            case 2:
                return DiscountMemberTarget.Companion.serializer();
            case 3:
                return MemberRateDiscountType.Companion.serializer();
            case 4:
                return MemberStatus.Companion.serializer();
            case 5:
                return SelectedPriceType.Companion.serializer();
            case 6:
                return AreaType.Companion.serializer();
            case 7:
                return ChargeBy.Companion.serializer();
            case 8:
                return FilterPageType.Companion.serializer();
            case 9:
                return PaymentType.Companion.serializer();
            case 10:
                return SearchType.Companion.serializer();
            case 11:
                return VacancyMemberDiscountType.Companion.serializer();
            case 12:
                // A new PageVisitEvent is built on every call rather than cached, so each invoke
                // returns a distinct object; the six strings are passed positionally in
                // constructor order.
                return new PageVisitEvent("Contents", "Common", "Campaign_List", "", "pv", "sp");
            case 13:
                // Logs through the shared AnalyticsManager singleton with both optional arguments
                // null, then returns Unit so the branch acts as a side-effecting callback; case 14
                // does exactly the same.
                AnalyticsManager.INSTANCE.log(new FirebaseEvent("view_promotion", null, null));
                return Unit.INSTANCE;
            case 14:
                AnalyticsManager.INSTANCE.log(new FirebaseEvent("view_promotion", null, null));
                return Unit.INSTANCE;
            case 15:
                // Always raises rather than returning, so a caller using index 15 gets an
                // IllegalStateException on every invoke.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 16:
                return Unit.INSTANCE;
            case 17:
                return CustomMonths.Companion.serializer();
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Catches any index outside 0–28 and returns Unit, the same as the explicit no-op
            // cases.
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Set once by either constructor and never changed; it picks the branch that every invoke()
     * call takes.
     */
    public final int index;

    public PromotionDispatcher(int index) {
        this.index = index;
    }
}
