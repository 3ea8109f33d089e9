/*
 * Composable lambda that draws PlanFeatures with fixed mock content and one live input: the
 * expanded flag read from the captured state. It builds a FinishedPlanState with no media, credit
 * card payment, three plan tags and a mock description, and derives chip states from it. It also
 * passes a SalePlan, plan id 123 and mock texts. The expand toggle callback is a StateUpdater on
 * the same captured state, and review navigation is a ConstantResultLambda. Both are created only
 * when their slot reads return n_2.a.
 */
package app.provider;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import chipstate.ChipFilterStateImpl;
import composeutil.HashUtils;
import app.ui.dispatch.StateUpdater;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.promotion.data.SalePlan;
import jp.co.valvilio.travel.andro.provider.data.PlanTag;
import jp.co.valvilio.travel.andro.search.data.PaymentType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import provider.data.ChipFilterState;
import provider.data.ProviderMappingKt;
import provider.data.ProviderMedia;

public final class PlanPreviewContent implements Function2 {

    /**
     * Must hold a Boolean: the value is cast and unboxed on each pass, so a null throws
     * NullPointerException.
     */
    public final androidx.compose.runtime.l0_2 expandedState;

    public PlanPreviewContent(androidx.compose.runtime.l0_2 expandedState) {
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The same empty list feeds both uiState and the feature chips below.
        List mediaList = CollectionsKt.emptyList();

        FinishedPlanState uiState = new FinishedPlanState(
                mediaList,
                CollectionsKt.emptyList(),
                1,
                5,
                true,
                false,
                PaymentType.CREDIT_CARD,
                CollectionsKt.listOf(new PlanTag[]{PlanTag.GIFT_VOUCHER, PlanTag.CLUB_FLOOR, PlanTag.LATE_CHECK_OUT}),
                "This is a mock plan description",
                null,
                null,
                null,
                null,
                null,
                null
        );

        ChipFilterState featureIcons;
        // Each item is cast to ProviderMedia and mapped with toMedia, so an empty list maps to an
        // empty list. The result goes through g2_2.c0, and a null result is replaced by
        // ChipFilterStateImpl.EMPTY.
        if (mediaList != null) {
            List mappedList = new ArrayList(CollectionsKt.k(mediaList));

            for (Object item : mediaList) {
                mappedList.add(ProviderMappingKt.toMedia((ProviderMedia) item));
            }

            featureIcons = com.google.android.gms.internal.measurement.g2_2.c0(mappedList);
            if (featureIcons == null) {
                featureIcons = ChipFilterStateImpl.EMPTY;
            }
        } else {
            featureIcons = ChipFilterStateImpl.EMPTY;
        }

        SalePlan salePlan = new SalePlan(20, 2, false, false);

        // Plan info icons are always empty here.
        ChipFilterStateImpl planInfoIcons = ChipFilterStateImpl.EMPTY;

        // Derived from the mock uiState alone, through getPlanInfoItems and g2_2.c0.
        ChipFilterState planInfoItems = com.google.android.gms.internal.measurement.g2_2.c0(PlanDetailKt.getPlanInfoItems(uiState));

        androidx.compose.runtime.l0_2 state = this.expandedState;
        boolean isExpanded = (Boolean) state.getValue();
        Integer planId = 123;

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1506606633);

        Object onExpandedChangeWrapper = composerImpl.P();
        if (onExpandedChangeWrapper == androidx.compose.runtime.n_2.a) {
            // The updater wraps the same state that isExpanded was read from, with code 21.
            onExpandedChangeWrapper = new StateUpdater(state, 21);
            composerImpl.n0(onExpandedChangeWrapper);
        }
        Function1 onExpandedChange = (Function1) onExpandedChangeWrapper;

        Object ratingNavigation = HashUtils.nextRememberedValue(1506608216, composerImpl, false);
        if (ratingNavigation == androidx.compose.runtime.n_2.a) {
            ratingNavigation = new ConstantResultLambda(5);
            composerImpl.n0(ratingNavigation);
        }
        Function0 onReviewNavigation = (Function0) ratingNavigation;

        composerImpl.s(false);

        // The first flag word ORs a fixed constant with SalePlan.$stable shifted left by 6 and
        // IconResource.$stable shifted left by 21.
        PlanFeaturesKt.PlanFeatures(planId, featureIcons, salePlan, null, planInfoIcons, "Plan Name", "mock stay text", planInfoItems, "mock plan description", null, null, true, isExpanded, onExpandedChange, onReviewNavigation, true, null, composerImpl, (SalePlan.$stable << 6) | 0x361b6c06 | IconResource.$stable << 21, 224310, 65536);
    }
}
