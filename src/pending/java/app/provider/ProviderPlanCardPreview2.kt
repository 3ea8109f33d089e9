/*
 * Renders a plan card for one plan id, with every callback a no-op lambda. The id is converted to
 * a ProviderPlan and wrapped in a PlanListToShow with two empty lists and false. It then goes,
 * with fixed dates, guests and duration from ProviderPlanCardKt, to ProviderPlanCard. Eight empty
 * lambdas are each remembered in their own replaceable group, so they keep the same identity
 * across recompositions. invoke must run inside composition, since it reads and writes the
 * composer's remembered slots.
 */
package app.provider

import androidx.compose.runtime.Composer
import provider.data.PlanConverters
import provider.data.ProviderPlan
import app.promotion.ui.NoOpModifier
import kotlin.jvm.functions.Function2

class ProviderPlanCardPreview2(val planId: String?) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Composer, p1: Int) {
    // Nothing changed since the last composition
    if ((p1 and 0xb) == 2 && p0.skipping) {
      p0.skipToGroupEnd()
      return
    }
// planId must be non-null, or !! throws, and the cast throws if the converter returns anything
// other than a ProviderPlan.
val plans = PlanConverters.statusCode23(planId!!) as ProviderPlan;
    val plan = PlanListToShow(plans,emptyList(),emptyList(),false);
    // Each callback is remembered in its own group so recompositions reuse the same instance
    p0.startReplaceableGroup(-1722509402)
    // On first composition the slot holds Composer.Empty, so the lambda is created and stored;
    // later passes read back that same instance.
    var firstTwoArgCallback = p0.rememberedValue()
    if (firstTwoArgCallback === Composer.Empty) {
      firstTwoArgCallback = { _: Any?, _: Any? -> }
      p0.updateRememberedValue(firstTwoArgCallback)
    }
    p0.endReplaceableGroup()
    // These groups must be entered in the same order on every pass, so that each remembered lambda
    // is read from the slot it was stored in.
    p0.startReplaceableGroup(-1722508003)
    var noArgCallback = p0.rememberedValue()
    if (noArgCallback === Composer.Empty) {
      noArgCallback = {}
      p0.updateRememberedValue(noArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1722506711)
    var threeArgCallback = p0.rememberedValue()
    if (threeArgCallback === Composer.Empty) {
      threeArgCallback = { _: Any?, _: Any?, _: Any? -> }
      p0.updateRememberedValue(threeArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1722505306)
    var secondTwoArgCallback = p0.rememberedValue()
    if (secondTwoArgCallback === Composer.Empty) {
      secondTwoArgCallback = { _: Any?, _: Any? -> }
      p0.updateRememberedValue(secondTwoArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1722502723)
    var firstOneArgCallback = p0.rememberedValue()
    if (firstOneArgCallback === Composer.Empty) {
      firstOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(firstOneArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1722501475)
    var secondOneArgCallback = p0.rememberedValue()
    if (secondOneArgCallback === Composer.Empty) {
      secondOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(secondOneArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1722500195)
    var thirdOneArgCallback = p0.rememberedValue()
    if (thirdOneArgCallback === Composer.Empty) {
      thirdOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(thirdOneArgCallback)
    }
    p0.endReplaceableGroup()
    p0.startReplaceableGroup(-1722503779)
    var fourthOneArgCallback = p0.rememberedValue()
    if (fourthOneArgCallback === Composer.Empty) {
      fourthOneArgCallback = { _: Any? -> }
      p0.updateRememberedValue(fourthOneArgCallback)
    }
    p0.endReplaceableGroup()
    // Arguments are positional, so the lambdas must keep this order against the card's parameters;
    // 222222 and the empty string are fixed literals, and the integers after the composer are
    // passed through as given.
    ProviderPlanCardKt.ProviderPlanCard(
      222222.toLong(),
      "",
      plan,
      NoOpModifier,
      ProviderPlanCardKt.defaultDates,
      ProviderPlanCardKt.defaultGuests,
      ProviderPlanCardKt.sampleDuration,
      true,
      true,
      firstTwoArgCallback as Function2<Any?, Any?, Unit>,
      noArgCallback as Function0<Unit>,
      threeArgCallback as Function3<Any?, Any?, Any?, Unit>,
      secondTwoArgCallback as Function2<Any?, Any?, Unit>,
      firstOneArgCallback as Function1<Any?, Unit>,
      secondOneArgCallback as Function1<Any?, Unit>,
      thirdOneArgCallback as Function1<Any?, Unit>,
      null,
      fourthOneArgCallback as Function1<Any?, Unit>,
      p0,
      920945206,
      12807606,
      65536,
    );
  }
}
