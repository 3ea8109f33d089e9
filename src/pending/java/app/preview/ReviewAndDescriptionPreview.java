/*
 * Composable lambda that lays out ReviewAndDescriptionKt.ReviewAndDescription with fixed values: a
 * name, the numbers 4.18 and 3829, LUXURY and ONSEN tags, and a description. It also passes a
 * Loaded state holding one announcement item whose content carries an HTML link. The Function1
 * callback is a UiEventLambda(14) kept in the composer's remembered slot.
 */
package app.preview;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import app.provider.Loaded;
import app.provider.review.ProviderTopicAnnouncementData;
import app.provider.review.ProviderTopicAnnouncementItem;

import app.shared.UiEventLambda;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qe.g_2;

public final class ReviewAndDescriptionPreview implements Function2 {
    public static final ReviewAndDescriptionPreview INSTANCE = new ReviewAndDescriptionPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Returns after V() only when the masked flags equal 2 and F() is true; otherwise the tags
        // and the Loaded state below are rebuilt.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        g_2 tags = g2_2.O(new ProviderTagType[]{ProviderTagType.LUXURY, ProviderTagType.ONSEN});
        Loaded loaded = new Loaded(new ProviderTopicAnnouncementData(CollectionsKt.listOf(new ProviderTopicAnnouncementItem(2L, "This is FAQ Title", "This is FAQ Content <a href=''>Click Me</a>", null, LocalDate.of(2024, 10, 31)))));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1842531353);
        Object rememberedValue = composerImpl.P();
        // Built and stored via n0 only when P() returns the n_2.a marker; any other value from P()
        // is passed on unchanged.
        if (rememberedValue == n_2.a) {
            rememberedValue = new UiEventLambda(14);
            composerImpl.n0(rememberedValue);
        }
        composerImpl.s(false);
        ReviewAndDescriptionKt.ReviewAndDescription(true, "サンプルイン", 4.18d, 3829, tags, "皇居外苑と日比谷公園に面したラグジュアリーホテル。本物の和を活かした造りと最高のホスピタリティが定評", loaded, true, (Function1) rememberedValue, null, composerImpl, 115568054, 512);
    }
}
