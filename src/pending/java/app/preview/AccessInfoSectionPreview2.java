/*
 * Lays out AccessInfoSection with the same lists and address line as AccessInfoSectionPreview, but
 * with an empty string as the first argument, so the section is drawn with a blank leading text.
 * Its callback is a remembered UiEventLambda(4), kept under the integer passed to c0.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import app.shared.UiEventLambda;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot;
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qe.c_2;

public final class AccessInfoSectionPreview2 implements Function2 {
    public static final AccessInfoSectionPreview2 INSTANCE = new AccessInfoSectionPreview2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Calls V() and skips everything after it only if the flags masked by 11 equal 2 and F()
        // returns true.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        c_2 activities = g2_2.c0(CollectionsKt.listOf("釣り", "ウォータースポーツ", "テニス"));
        c_2 touristSpots = g2_2.c0(CollectionsKt.listOf(new NearbyTouristSpot("温泉", NearbyTouristSpotCategory.ONSEN), new NearbyTouristSpot("見る", NearbyTouristSpotCategory.SCENERY), new NearbyTouristSpot("買う", NearbyTouristSpotCategory.SHOP), new NearbyTouristSpot("遊ぶ", NearbyTouristSpotCategory.ENTERTAINMENT)));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(138848069);
        Object rememberedValue = composerImpl.P();
        // Creates the callback and stores it via n0 only when P() yields n_2.a; any other value
        // returned by P() is reused as is.
        if (rememberedValue == n_2.a) {
            rememberedValue = new UiEventLambda(4);
            composerImpl.n0(rememberedValue);
        }
        composerImpl.s(false);
        // Arguments match the first section preview except for the empty leading string and this
        // remembered callback.
        AccessInfoSectionKt.AccessInfoSection("", "〒000-0000 サンプル県サンプル市テスト町1-2-3", activities, (Function1) rememberedValue, touristSpots, null, composerImpl, 35894, 32);
    }
}
