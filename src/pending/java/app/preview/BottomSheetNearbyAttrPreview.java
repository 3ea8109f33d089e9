/*
 * Builds four NearbyTouristSpot samples, each paired with a different category constant (ONSEN,
 * SCENERY, SHOP, ENTERTAINMENT), and hands them through g2_2.c0 to BottomSheetNearbyAttrSection.
 * The shared INSTANCE is used as a Function2. Its untyped invoke unboxes the change flags and
 * forwards to the typed overload.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot;
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders BottomSheetNearbyAttrSection with one sample spot per category.
 */
public final class BottomSheetNearbyAttrPreview implements Function2 {
  public static final BottomSheetNearbyAttrPreview INSTANCE = new BottomSheetNearbyAttrPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Casting to Number rather than Integer accepts any boxed numeric type, but intValue truncates
    // wider values.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // The list order is the order passed to the section, and each of the four categories occurs
      // exactly once in it.
      java.util.List spots = CollectionsKt.listOf(new NearbyTouristSpot("温泉", NearbyTouristSpotCategory.ONSEN),
                                         new NearbyTouristSpot("見る", NearbyTouristSpotCategory.SCENERY),
                                         new NearbyTouristSpot("買う", NearbyTouristSpotCategory.SHOP),
                                         new NearbyTouristSpot("遊ぶ", NearbyTouristSpotCategory.ENTERTAINMENT));

      BottomSheetKt.BottomSheetNearbyAttrSection(
        com.google.android.gms.internal.measurement.g2_2.c0(spots),
        null,
        composer,
        8, 2);
    }
    else
    {
      ((ComposerImpl) composer).V();
    }
  }
}
