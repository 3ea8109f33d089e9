/*
 * Renders RoomInformationKt.RoomInformation for one hard-coded RoomInfo: a DOUBLE room of 22.0 in
 * SQM with a SHOWER_TOILET bathroom, four RoomTag values, seven amenity strings, the integers 1
 * and 10, and two false flags. RoomInfoComposables wraps the shared instance as its contentLambda.
 */
package app.accommodation.content;

import app.booking.model.RoomInfo;

import provider.data.BathroomType;
import provider.data.RoomSizeUnit;
import provider.data.RoomType;

import jp.co.valvilio.travel.andro.provider.data.RoomTag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RoomInfoContent implements Function2 {
  public static final RoomInfoContent instance = new RoomInfoContent();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Only changed & 11 == 2 reaches F(); a true result runs V() and returns without drawing the
    // room.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // The RoomInfo and both of its lists are built again on every call that is not skipped. Keep
    // the constructor arguments in their current order, since they are positional and several
    // share a type, such as the two ints and the two booleans.
    RoomInformationKt.RoomInformation(
        new RoomInfo(
            "RoomName",
            "001",
            RoomType.DOUBLE,
            Double.valueOf(22.0d),
            RoomSizeUnit.SQM,
            "room description is here",
            1,
            10,
            BathroomType.SHOWER_TOILET,
            CollectionsKt.listOf(
                new RoomTag[]{
                  RoomTag.INTERNET, RoomTag.JACUZZI, RoomTag.OUTER_BATH, RoomTag.CORNER
                }),
            CollectionsKt.listOf(
                new String[] {
                  "テレビ", "冷蔵庫", "エアコン", "Wi-Fi", "ヘアドライヤー", "電気ポット", "加湿器"
                }),
            false,
            false),
        null,
        composer,
        8,
        2);
  }
}
