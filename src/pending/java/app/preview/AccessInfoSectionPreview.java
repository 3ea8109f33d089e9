/*
 * Composable lambda that lays out AccessInfoSectionKt.AccessInfoSection with a long access text,
 * an address line, three activity names and four tourist spots, one each for ONSEN, SCENERY, SHOP
 * and ENTERTAINMENT. Both lists are rebuilt on every call that is not skipped. Only the Function1
 * callback, a UiEventLambda(3), goes through the composer's remembered slot.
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

public final class AccessInfoSectionPreview implements Function2 {
    public static final AccessInfoSectionPreview INSTANCE = new AccessInfoSectionPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The early exit needs the masked flags to equal 2 and F() to be true; then V() is called
        // and nothing else runs.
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
        composerImpl.c0(1418684483);
        Object rememberedValue = composerImpl.P();
        // A new UiEventLambda(3) is built and stored via n0 only when P() returns the n_2.a
        // marker; otherwise the stored one is passed on.
        if (rememberedValue == n_2.a) {
            rememberedValue = new UiEventLambda(3);
            composerImpl.n0(rememberedValue);
        }
        composerImpl.s(false);
        AccessInfoSectionKt.AccessInfoSection("xxxxJR日豊本線日南駅よりバス10分、車5分 acmaonmcoamsa", "〒000-0000 サンプル県サンプル市テスト町1-2-3", activities, (Function1) rememberedValue, touristSpots, null, composerImpl, 35894, 32);
    }
}
