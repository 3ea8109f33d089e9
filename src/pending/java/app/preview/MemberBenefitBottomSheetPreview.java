/*
 * Preview that opens the member-benefit bottom sheet in its Expanded state with fixed sample data:
 * a diamond rank, three plain benefits and one coupon benefit. A sheet-state object is built from
 * the composer's density value and a remembered callback. It is then passed, with the sample
 * values and a remembered dismiss callback, into MemberBenefitSheets.MemberBenefitBottomSheet.
 */
package app.preview;

import app.shared.UiEventLambda;

import jp.co.valvilio.travel.andro.provider.data.Benefit;
import jp.co.valvilio.travel.andro.provider.data.MemberRank;
import jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberBenefitBottomSheetPreview implements Function2 {
    public static final MemberBenefitBottomSheetPreview instance = new MemberBenefitBottomSheetPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The cast to ComposerImpl happens only inside this branch, so F() is asked only when the
        // flag bits equal 2.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        androidx.compose.runtime.y1_2 localDensity = M0.G0_2.h;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        j1.c_2 density = (j1.c_2) composerImpl2.m(localDensity);
        X.t5_2 sheetValue = X.t5_2.Expanded;
        // Remembered state-change callback for the sheet.
        composerImpl2.c0(-868958395);
        Object cached = composerImpl2.P();
        androidx.compose.runtime.o0_2 obj = androidx.compose.runtime.n_2.a;
        // A new UiEventLambda(12) is made and handed to n0 only when P() returns the n_2.a object;
        // any other value read back is used as the callback as is.
        if (cached == obj) {
            cached = new UiEventLambda(12);
            composerImpl2.n0(cached);
        }
        Function1 onStateChange = (Function1) cached;
        composerImpl2.s(false);
        X.s5_2 sheetState = new X.s5_2(true, density, sheetValue, onStateChange, false);
        MemberRank rank = MemberRank.MEMBER_RANK_DIAMOND;
        // Three Benefit entries in fixed order, passed through g2_2.O into the list the sheet
        // receives; the separate coupon benefit below is not part of this list.
        qe.g_2 benefits = com.google.android.gms.internal.measurement.g2_2.O(new Benefit[]{new Benefit("benefit1", "this is benefit 1"), new Benefit("benefit2", "this is benefit 2"), new Benefit("benefit3", "this is benefit 3")});
        Benefit benefit = new Benefit("coupon benefit", "this is coupon benefit");
        // Remembered dismiss callback.
        composerImpl2.c0(-868939106);
        Object cachedDismiss = composerImpl2.P();
        if (cachedDismiss == obj) {
            cachedDismiss = new PromotionDispatcher(25);
            composerImpl2.n0(cachedDismiss);
        }
        Function0 onDismiss = (Function0) cachedDismiss;
        composerImpl2.s(false);
        MemberBenefitSheets.MemberBenefitBottomSheet(sheetState, "Example User", "Example Grand Inn", rank, benefits, benefit, onDismiss, null, composerImpl2, 1576368, 128);
    }
}
