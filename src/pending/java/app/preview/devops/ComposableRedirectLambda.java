/*
 * Stores a modifier, a changed value, a defaults value and a type code. On every invoke it passes
 * them, with the given composer, to one of thirty composable branches picked by type. The
 * constructor fixes all four fields, so one instance always redirects to the same branch. Most
 * branches call their target and return Unit, while cases 4 and 7 to 23 return whatever their
 * helper returns. Only cases 7 to 23 use the int passed to invoke.
 */
package app.preview.devops;

import androidx.compose.runtime.Composer;

import app.destination.AreaListContent;
import app.gallery.ui.MediaComponentsKt;
import app.preview.CouponComponents;
import app.provider.ProviderListKt;
import app.provider.RoomPlanCards;
import app.review.ui.ProfileScreensKt;
import app.review.ui2.ProviderDetailReviewTabKt;
import app.reservation.ui.ReceiptComposables;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDropDownKt;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkListKt;
import jp.co.valvilio.travel.andro.design.foundation.component.DividerKt;
import jp.co.valvilio.travel.andro.design.foundation.component.SectionLabelKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexTagKt;
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.Modifier2;

/**
 * Recomposition callback that re-invokes one of several composables, selected by {@code type}.
 */
public final class ComposableRedirectLambda implements Function2 {

    /**
     * Selects the switch branch. Values 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int type;
    /**
     * Forwarded unchanged: first argument of the plain composable calls, second argument of the
     * helper calls.
     */
    public final Modifier2 modifier;
    /**
     * Most branches set its lowest bit before forwarding it, while cases 4 and 7 to 23 pass it as
     * stored.
     */
    public final int changed;
    /**
     * Forwarded unchanged to every branch.
     */
    public final int defaults;

    /**
     * Takes type last even though it is declared first, so callers must keep this argument order.
     */
    public ComposableRedirectLambda(Modifier2 modifier, int changed, int defaults, int type) {
        this.type = type;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts the first argument to Composer and unboxes the second from Number; a different type in
     * either position throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Read on every call but passed on only in cases 7 to 23.
        int intValue = ((Number) changedArg).intValue();
        switch (this.type) {
            case 0:
                // changed | 1 forces bit 0 on before the value goes through b_2.h; for example, a
                // stored 6 becomes 7 and a stored 7 stays 7.
                DeviceInfoComponents.DeviceInfoDevOps(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                NavigationHelperKt.NavigationHelperDevOps(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                NetworkHelperKt.NetworkHelperDevOps(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                ProfileScreensKt.ShowLoadingView(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                // Unlike its neighbours, passes changed without the | 1 step and leaves the
                // incoming int unused, returning the helper's result.
                return AreaListContent.RenderLoadingStateLambda(this.modifier, composer, this.changed, this.defaults);
            case 5:
                ProviderListKt.ProviderStateLoading(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                RoomPlanCards.NoPlanOrRoomMessage(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                // From here to case 23, each helper receives the raw changed, the modifier, the
                // composer, defaults and the incoming int, in that order. Its return value becomes
                // invoke's result.
                return EnvironmentDropDownKt.invokeEnvironmentDropDown(this.changed, this.modifier, composer, this.defaults, intValue);
            case 8:
                return MockNetworkListKt.invokeEmptyStateView(this.changed, this.modifier, composer, this.defaults, intValue);
            case 9:
                return DividerKt.invokeSectionDivider(this.changed, this.modifier, composer, this.defaults, intValue);
            case 10:
                return DividerKt.invokeCardDivider(this.changed, this.modifier, composer, this.defaults, intValue);
            case 11:
                return SectionLabelKt.invokeMandatoryTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 12:
                return BranoNexTagKt.updateProviderBranoNexTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 13:
                return ProviderTagKt.invokePreSuperSaleTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 14:
                return ProviderTagKt.invokePreSuperSaleBonusTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 15:
                return ProviderTagKt.invokeTravelProviderSustainableTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 16:
                return ProviderTagKt.invokeTravelProviderHotSpringTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 17:
                return ProviderTagKt.invokeTravelProviderHometownTaxTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 18:
                return ProviderTagKt.invokeTravelProviderLuxuryTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 19:
                return ProviderTagKt.invokeTravelProviderFirstClassTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 20:
                return ProviderTagKt.invokeNotAppliedCampaignTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 21:
                return ProviderTagKt.invokePreSuperSaleEligibleTags(this.changed, this.modifier, composer, this.defaults, intValue);
            case 22:
                return ProviderTagKt.invokeTravelProviderGotoTravelCampaignTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 23:
                return ProviderTagKt.invokePreSuperSaleMobileTag(this.changed, this.modifier, composer, this.defaults, intValue);
            case 24:
                // Cases 24 to 28 follow the pattern of cases 0 to 3: call the composable with
                // changed | 1, then return Unit.
                CouponComponents.FinishedTag(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 25:
                CouponComponents.TermsAndCondition(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 26:
                ProviderDetailReviewTabKt.ProviderDetailReviewEmptyView(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 27:
                MediaComponentsKt.VideoCover(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 28:
                ReceiptComposables.ReceiptWeb(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Catches every type outside 0 to 28, so an out-of-range code still draws
            // DownloadLoadingContent instead of failing.
            default:
                ReceiptComposables.DownloadLoadingContent(this.modifier, composer, androidx.compose.runtime.b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
