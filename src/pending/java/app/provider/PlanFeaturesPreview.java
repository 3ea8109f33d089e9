/*
 * Preview that assembles a FinishedPlanState and renders PlanFeatures with it. The mock plan has
 * empty media lists, credit card payment, three plan tags and a fixed description. Its media is
 * mapped into a chip filter state, with EMPTY as the fallback, and its plan info items are turned
 * into a second chip state. Two callbacks are remembered inside a replace group and passed to
 * PlanFeatures together with fixed preview strings.
 */
package app.provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bookmark.DefaultValueProvider;
import app.setting.review.SheetCallback;
import com.google.android.gms.internal.measurement.BorderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.provider.data.PlanTag;
import jp.co.valvilio.travel.andro.search.data.PaymentType;
import provider.data.ProviderMappingKt;
import provider.data.ProviderMedia;
import qe.ChipFilterState;
import re.EmptyChipFilterState;
import I3.HashUtils;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanFeaturesPreview implements Function2 {
    public static final PlanFeaturesPreview INSTANCE = new PlanFeaturesPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        List media;
        // media is assigned inside the argument list, so the same empty list goes into the state
        // and is also mapped below.
        FinishedPlanState finishedPlanState = new FinishedPlanState(media = CollectionsKt.emptyList(), CollectionsKt.emptyList(), 1, 5, true, false, PaymentType.CREDIT_CARD, CollectionsKt.listOf(new PlanTag[]{PlanTag.GIFT_VOUCHER, PlanTag.CLUB_FLOOR, PlanTag.LATE_CHECK_OUT}), "This is a mock plan description", null, null, null, null, null, null);
        ChipFilterState features;
        // media was just set to an empty list, so this branch runs with zero items. Capacity comes
        // out as 0, the loop adds nothing, and features is whatever toChipFilterState returns for
        // an empty list.
        if (media != null) {
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(media, 10));
            Iterator iterator = media.iterator();
            while (iterator.hasNext()) {
                mapped.add(ProviderMappingKt.toUiModel((ProviderMedia) iterator.next()));
            }
            features = BorderKt.toChipFilterState(mapped);
            // A null result falls back to EMPTY, so features is never null after this point.
            if (features == null) {
                features = EmptyChipFilterState.EMPTY;
            }
        } else {
            features = EmptyChipFilterState.EMPTY;
        }
        EmptyChipFilterState emptyFilters = EmptyChipFilterState.EMPTY;
        // Plan info items are derived from the mock state, so this chip state changes with the
        // tags and payment type set above.
        ChipFilterState planInfoItems = BorderKt.toChipFilterState(PlanDetailKt.getPlanInfoItems(finishedPlanState));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The fixed-key replace group scopes the two remembered callbacks. end(false) closes it
        // before PlanFeatures is called, and each start must be matched by an end.
        composerImpl.startReplaceGroup(1237310563);
        Object rememberedSelect = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // On first composition the slot holds the empty sentinel, so a SheetCallback is created
        // and stored; later compositions reuse the stored one.
        if (rememberedSelect == empty) {
            rememberedSelect = new SheetCallback(4);
            composerImpl.updateRememberedValue(rememberedSelect);
        }
        Function1 onSelect = (Function1) rememberedSelect;
        Object rememberedClick = HashUtils.nextGroupRememberedValue(1237311619, composerImpl, false);
        // Same create-once pattern as the select callback, so the click callback keeps its
        // identity across recompositions.
        if (rememberedClick == empty) {
            rememberedClick = new DefaultValueProvider(26);
            composerImpl.updateRememberedValue(rememberedClick);
        }
        Function0 onClick = (Function0) rememberedClick;
        composerImpl.end(false);
        // The remembered callbacks stay the same objects between recompositions, so PlanFeatures
        // receives identical lambdas each time. 123 and the mock strings are fixed preview values.
        PlanFeaturesKt.PlanFeatures(123, features, null, null, emptyFilters, "Plan Name", "mock stay text", planInfoItems, "mock plan description", null, null, true, true, onSelect, onClick, false, null, composerImpl, 907767174 | (IconResource.$stable << 21), 224694, 65536);
    }
}
