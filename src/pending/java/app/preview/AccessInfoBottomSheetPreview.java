/*
 * Composable lambda that lays out AccessInfoSectionKt.AccessInfoBottomSheet with fixed data. That
 * data is a sheet state built from a value read from the composer, two activity names, one
 * shop-category spot, and a remembered PromotionDispatcher passed as the Function0 argument. The
 * generic invoke unpacks the Composer and the flags, delegates to the typed overload and always
 * returns Unit.
 */
package app.preview;

import M0.G0_2;

import X.s5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import com.google.android.gms.internal.measurement.g2_2;

import j1.c_2;

import jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher;
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot;
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qe.g_2;

public final class AccessInfoBottomSheetPreview implements Function2 {
    public static final AccessInfoBottomSheetPreview INSTANCE = new AccessInfoBottomSheetPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only when the flags masked by 11 equal 2 and F() returns true does it call V() and
        // return, skipping the sheet entirely.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        c_2 density = (c_2) composerImpl.m(G0_2.h);
        s5_2 sheetState = new s5_2(density);
        g_2 activities = g2_2.O(new String[]{"Tennis", "Football"});
        g_2 touristSpots = g2_2.O(new NearbyTouristSpot[]{new NearbyTouristSpot("7/11", NearbyTouristSpotCategory.SHOP)});
        composerImpl.c0(-1596447871);
        Object rememberedValue = composerImpl.P();
        // n_2.a marks an empty slot, and only then is a new PromotionDispatcher(20) made and
        // stored with n0; otherwise the value from P() is reused.
        if (rememberedValue == n_2.a) {
            rememberedValue = new PromotionDispatcher(20);
            composerImpl.n0(rememberedValue);
        }
        composerImpl.s(false);
        AccessInfoSectionKt.AccessInfoBottomSheet(sheetState, "Access Info", "Address", activities, touristSpots, (Function0) rememberedValue, null, composerImpl, 232880, 64);
    }
}
