package app.provider;

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;
import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.RakutenAiFabKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.RippleKt;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 whose kind decides what it builds: page-visit events for kinds 0 to 3, or a
 * value built from the flag for every other kind.
 */
public final class TrackingEventProvider implements Function0 {
    public final int $kind;
    public final boolean $isDated;

    public TrackingEventProvider(int i, boolean z) {
        this.$kind = i;
        this.$isDated = z;
    }

    public final Object invoke() {
        PageVisitEvent pageVisitEvent;
        int i = this.$kind;
        boolean z = this.$isDated;
        switch (i) {
            case 0:
                // Kinds 0 to 3 differ only in the page name. The flag picks the Dated or Undated
                // suffix, so kind 1 with true gives Room_Detail_Dated.
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", z ? "Plan_Detail_Dated" : "Plan_Detail_Undated", "shop_item", null, null, 48, null);
                break;
            case 1:
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", z ? "Room_Detail_Dated" : "Room_Detail_Undated", "shop_item", null, null, 48, null);
                break;
            case 2:
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", z ? "Hotel_Top_Topic_list_Condition_Dated" : "Hotel_Top_Topic_list_Condition_Undated", "shop_item", null, null, 48, null);
                break;
            case 3:
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", z ? "Hotel_Top_Topic_Attention_Dated" : "Hotel_Top_Topic_Attention_Undated", "shop_item", null, null, 48, null);
                break;
            case 4:
                return RakutenAiFabKt.expandedState(z);
            case 5:
                return RippleKt.createTravelRipple(z);
            case 6:
                // Kind 6 and any unknown kind return the same result.
                return androidx.compose.runtime.i1_2.e(z);
            default:
                return androidx.compose.runtime.i1_2.e(z);
        }
        return pageVisitEvent;
    }
}
