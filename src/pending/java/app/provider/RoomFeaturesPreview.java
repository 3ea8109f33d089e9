/*
 * Compose preview body that builds a fixed RoomFeatureModel and renders it through RoomFeatures
 * under the name "Mock Room". All data is literal, so each pass that does not skip builds a fresh
 * model with equal contents.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.provider.data.RoomTag;
import provider.data.BathroomType;
import provider.data.ProviderMedia;
import provider.data.RoomFeature;
import provider.data.RoomSizeUnit;
import provider.data.RoomType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RoomFeaturesPreview implements Function2 {
    public static final RoomFeaturesPreview instance = new RoomFeaturesPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Sample room: a single of 20.0 SQM with a bath, the booleans false and true, Internet
            // and Villa tags, and two media entries with numbered sample fields, passed through
            // g2_2.c0 before reaching the model.
            RoomFeatureModel roomFeatureModel = new RoomFeatureModel(new RoomFeature(RoomType.SINGLE, 20.0, RoomSizeUnit.SQM, BathroomType.BATH, false, true, CollectionsKt.listOf(new RoomTag[]{RoomTag.INTERNET, RoomTag.VILLA})), 0, 10, com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.listOf(new ProviderMedia[]{new ProviderMedia(null, "description", "https://example.com", null, "videoId", "category", "categoryType", "categoryName", "fileName"), new ProviderMedia(null, "description1", "https://example.com", null, "videoId1", "category1", "categoryType1", "categoryName1", "fileName1")})), "This is a mock room description", null, null);
            RoomComposables.RoomFeatures(roomFeatureModel, "Mock Room", null, composer, 56, 4);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
