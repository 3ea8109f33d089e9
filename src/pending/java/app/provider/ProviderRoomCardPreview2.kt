/*
 * Renders a room card for one room id, with every callback a no-op lambda. The id is converted to
 * a ProviderRoom and wrapped in a ProviderRoomCardState with two empty lists and an empty map. It
 * is then passed, with fixed date range, guests and duration from BookingComponents, to
 * ProviderRoomCard. Nine empty lambdas are each remembered in their own replaceable group, so
 * recompositions hand the card the same instances. invoke has to run inside composition, because
 * it reads and writes the composer's remembered slots.
 */
package app.provider

import androidx.compose.runtime.Composer
import app.promotion.ui.NoOpModifier
import provider.data.PlanConverters
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlin.jvm.functions.Function2

class ProviderRoomCardPreview2(val roomId: String?) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Composer, p1: Int) {
    // Nothing changed since the last composition
    if ((p1 and 0xb) == 2 && p0.skipping) {
      p0.skipToGroupEnd()
      return
    }
    // roomId must be non-null, or !! throws, and the cast throws if the converter returns anything
    // other than a ProviderRoom.
    val rooms  = PlanConverters.statusCode26(roomId!!) as ProviderRoom;
    val room = ProviderRoomCardState(rooms,emptyList(),emptyList(),emptyMap());
    // Each callback is remembered in its own group so recompositions reuse the same instance
    p0.startReplaceableGroup(-1489189314)
    // On first composition the slot holds Composer.Empty, so the lambda is created and stored;
    // later passes reuse the stored instance.
    var twoArgCallback = p0.rememberedValue()
    if (twoArgCallback === Composer.Empty) {
      twoArgCallback = { _: Any?, _: Any? -> }
      p0.updateRememberedValue(twoArgCallback)
    }
    p0.endReplaceableGroup()
    // The groups must keep this order and their keys from one pass to the next; otherwise a
    // remembered lambda would be read from a different slot.
    p0.startReplaceableGroup(-1489187915)
    var noArgCallback = p0.rememberedValue()
    if (noArgCallback === Composer.Empty) {
      noArgCallback = {}
      p0.updateRememberedValue(noArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1489186623)
    var firstThreeArgCallback = p0.rememberedValue()
    if (firstThreeArgCallback === Composer.Empty) {
      firstThreeArgCallback = { _: Any?, _: Any?, _: Any? -> }
      p0.updateRememberedValue(firstThreeArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1489185215)
    var secondThreeArgCallback = p0.rememberedValue()
    if (secondThreeArgCallback === Composer.Empty) {
      secondThreeArgCallback = { _: Any?, _: Any?, _: Any? -> }
      p0.updateRememberedValue(secondThreeArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1489183595)
    var firstOneArgCallback = p0.rememberedValue()
    if (firstOneArgCallback === Composer.Empty) {
      firstOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(firstOneArgCallback)
    }
    p0.endReplaceableGroup()
    // This key is out of sequence with its neighbours, but only its position in the order of
    // groups decides which slot is read.
    p0.startReplaceableGroup(-1489190603)
    var secondOneArgCallback = p0.rememberedValue()
    if (secondOneArgCallback === Composer.Empty) {
      secondOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(secondOneArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1489182539)
    var thirdOneArgCallback = p0.rememberedValue()
    if (thirdOneArgCallback === Composer.Empty) {
      thirdOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(thirdOneArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1489180011)
    var fourthOneArgCallback = p0.rememberedValue()
    if (fourthOneArgCallback === Composer.Empty) {
      fourthOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(fourthOneArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1489181259)
    var fifthOneArgCallback = p0.rememberedValue()
    if (fifthOneArgCallback === Composer.Empty) {
      fifthOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(fifthOneArgCallback)
    }
    p0.endReplaceableGroup()
    // Arguments are positional: 0.0f and the trailing null sit between the lambdas, so reordering
    // any callback shifts it onto the wrong parameter.
    BookingComponents.ProviderRoomCard(
      room,
      "Provider Room Card",
      NoOpModifier,
      BookingComponents.defaultDateRange,
      BookingComponents.defaultGuests,
      BookingComponents.sampleDuration,
      222222.toLong(),
      true,
      true,
      twoArgCallback as Function2<Any?, Any?, Unit>,
      noArgCallback as Function0<Unit>,
      firstThreeArgCallback as Function3<Any?, Any?, Any?, Unit>,
      secondThreeArgCallback as Function3<Any?, Any?, Any?, Unit>,
      firstOneArgCallback as Function1<Any?, Unit>,
      secondOneArgCallback as Function1<Any?, Unit>,
      0.0f,
      thirdOneArgCallback as Function1<Any?, Unit>,
      fourthOneArgCallback as Function1<Any?, Unit>,
      fifthOneArgCallback as Function1<Any?, Unit>,
      null,
      p0,
      920424504,
      115043766,
      524288,
    );
  }
}
