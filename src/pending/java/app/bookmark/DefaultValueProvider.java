/*
 * Returns one of several fixed defaults from a single Function0, chosen by the variant number
 * given at construction. Variants 0 to 2 build enum serializers from an enum's values() under a
 * qualified name. Variant 3 returns a serializer singleton, 4 and 19 build page visit events, and
 * 14, 17 and 18 create a mutable state holding false. Variant 20 builds a polymorphic serializer
 * for a loading state and 28 returns false. Every other variant, including negative or unknown
 * ones, returns Unit.
 */
package app.bookmark;

import java.lang.annotation.Annotation;

import androidx.compose.runtime.SnapshotStateKt;

import app.setting.review.LoadingState;

import serial.PluginExceptions;
import serial.PolymorphicSerializer;

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;
import jp.co.valvilio.travel.andro.bookmark.PlanStatus;
import jp.co.valvilio.travel.andro.bookmark.PlanTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int variant;

    public DefaultValueProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PluginExceptions.createEnumSerializer("jp.co.valvilio.travel.andro.bookmark.EntityType", BookmarkQuery.values());
            case 1:
                return PluginExceptions.createEnumSerializer("jp.co.valvilio.travel.andro.bookmark.PlanStatus", PlanStatus.values());
            case 2:
                return PluginExceptions.createEnumSerializer("jp.co.valvilio.travel.andro.bookmark.PlanTag", PlanTag.values());
            case 3:
                return PremiumTypeOrdinalSerializer.INSTANCE;
            case 4:
                // Cases 4 and 19 differ only in the third argument, and each call builds a new
                // event object.
                return new PageVisitEvent("Account", "HtlDom", "BrowsedHtl_List", "", null, null, 48, null);
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return Unit.INSTANCE;
            case 14:
            case 17:
            case 18:
                // A new state holder is created on every call, so two invocations never share the
                // same flag.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            case 19:
                return new PageVisitEvent("Account", "HtlDom", "MyPage", "", null, null, 48, null);
            case 20:
                return new PolymorphicSerializer("jp.co.valvilio.travel.andro.setting.ui.PostReviewState.Loading", LoadingState.INSTANCE, new Annotation[0]);
            case 28:
                return Boolean.FALSE;
            default:
                return Unit.INSTANCE;
        }
    }
}
