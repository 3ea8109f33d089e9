package app.provider;

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;
import androidx.compose.runtime.SnapshotStateKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.RippleKtKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelRipple;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 whose kind decides what it builds: page-visit events for kinds 0 to 3, or a
 * value built from the flag for every other kind.
 */
public final class TrackingEventProvider implements Function0 {
    public final int $kind;
    public final boolean $isDated;

    public TrackingEventProvider(int kind, boolean isDated) {
        this.$kind = kind;
        this.$isDated = isDated;
    }

    public final Object invoke() {
        PageVisitEvent pageVisitEvent;
        boolean flag = this.$isDated;
        switch (this.$kind) {
            case 0:
                // Kinds 0 to 3 differ only in the page name. The flag picks the Dated or Undated
                // suffix, so kind 1 with true gives Room_Detail_Dated. The last two arguments are
                // PageVisitEvent's defaults (event pv, smartphone layout sp), which Java can't leave out.
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", flag ? "Plan_Detail_Dated" : "Plan_Detail_Undated", "shop_item", "pv", "sp");
                break;
            case 1:
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", flag ? "Room_Detail_Dated" : "Room_Detail_Undated", "shop_item", "pv", "sp");
                break;
            case 2:
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", flag ? "Hotel_Top_Topic_list_Condition_Dated" : "Hotel_Top_Topic_list_Condition_Undated", "shop_item", "pv", "sp");
                break;
            case 3:
                pageVisitEvent = new PageVisitEvent("Product", "HtlDom", flag ? "Hotel_Top_Topic_Attention_Dated" : "Hotel_Top_Topic_Attention_Undated", "shop_item", "pv", "sp");
                break;
            case 4:
                // RakutenAiFab's saved expanded state (its rememberSaveable { mutableStateOf(isExpanded) }).
                return SnapshotStateKt.mutableStateOf(flag, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                // LocalRipple's default for the dark (true) or light theme (RippleKt.kt).
                return new TravelRipple(flag ? RippleKtKt.getPrimaryDarkRipple() : RippleKtKt.getPrimaryLightRipple(),
                        flag ? RippleKtKt.getSecondaryVariantDarkRipple() : RippleKtKt.getSecondaryVariantLightRipple(), RippleKtKt.getNoRipple());
            case 6:
                // Kind 6 and any unknown kind return the same result.
                return SnapshotStateKt.mutableStateOf(flag, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(flag, SnapshotStateKt.structuralEqualityPolicy());
        }
        return pageVisitEvent;
    }
}
