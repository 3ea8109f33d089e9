/*
 * Previews ProviderDetailReviewOverallRatingView in three states, stacked in a column with the
 * theme background: no overall data, an overall with null values and zero counts, and a fully
 * populated overall. The column node is emitted through ComposerImpl calls, so the node start
 * before the views must stay paired with composerImpl.s(true) after them.
 */
package app.review.ui2

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.provider.review.ProviderReviewOverall
import app.provider.review.ProviderReviewOverallItemScore
import app.provider.review.ProviderReviewOverallRateAmount
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderReviewPreview3 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2) {
            val skipping = composer as ComposerImpl
            // The group is skipped only when F() allows it; otherwise the body runs even though
            // the changed bits report no change.
            if (skipping.F()) {
                skipping.V()
                return
            }
        }

        // The column modifier is built from the base modifier m0.p_2.d and the theme background
        // color, so all three previews share one backdrop.
        val columnModifier = androidx.compose.foundation.a_2.b(
            m0.p_2.d,
            TravelTheme.INSTANCE.getColors(composer, TravelTheme.`$stable`).background_0d7_KjU,
            t0.Q_2.a
        )

        // Column layout node
        val measurePolicy = D.F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as ComposerImpl
        val localMap = composerImpl.o()
        val materializedModifier = m0.a_2.c(composer, columnModifier)
        val factory = L0.k.b
        val applier = composerImpl.a
        composerImpl.g0()
        // When O is set, the node is created through the factory; otherwise q0() is called. The
        // measure policy, locals and modifier setters below run in both cases.
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.q0()
        }
        androidx.compose.runtime.A1_2.a(composer, measurePolicy, L0.k.f)
        androidx.compose.runtime.A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The composite key hash is written only when O is set or the stored value P() differs
        // from it.
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.A1_2.a(composer, materializedModifier, L0.k.d)

        ProviderDetailReviewOverallRatingView(null, null, composer, 6, 2)

        // All star counts are zero, and averageRate and itemScore are null. This covers the case
        // where the data is present but empty.
        val nullsRateAmount = ProviderReviewOverallRateAmount(0, 0, 0, 0, 0)
        val overallNulls = ProviderReviewOverall(
            averageRate = null,
            ratedAmount = 0,
            itemScore = null,
            rateAmount = nullsRateAmount,
            bookingPrice = emptyMap()
        )

        ProviderDetailReviewOverallRatingView(overallNulls, null, composer, 8, 2)

        val itemScore = ProviderReviewOverallItemScore(2.2, 3.3, 4.4, 4.5, 5.0)
        val rateAmount = ProviderReviewOverallRateAmount(1000, 1111, 22, 333, 55555)
        val overall = ProviderReviewOverall(
            averageRate = 4.5,
            ratedAmount = 1000,
            itemScore = itemScore,
            rateAmount = rateAmount,
            bookingPrice = emptyMap()
        )

        ProviderDetailReviewOverallRatingView(overall, null, composer, 8, 2)

        composerImpl.s(true)
    }

    companion object {
        @JvmField
        val instance = ProviderReviewPreview3()
    }
}
