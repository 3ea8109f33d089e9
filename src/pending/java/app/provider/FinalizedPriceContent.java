/*
 * Captures the arguments of a price-information composable call so it can be run later with only a
 * Composer. invoke forwards every stored value, in order, to
 * FinalizedPriceComposables.updatePriceInformation.
 */
package app.provider;

import java.time.Duration;

import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank;
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice;
import jp.co.valvilio.travel.andro.search.data.ChargeBy;
import jp.co.valvilio.travel.andro.search.data.Guests;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class FinalizedPriceContent implements Function2 {
    public final Guests $guests;
    public final Duration $stayDuration;
    public final ChargeBy $chargeBy;
    public final int $count;
    public final FinalizedPrice $finalizedPrice;
    public final qe.c_2 $entries;
    public final boolean $showTax;
    public final boolean $isMember;
    public final String $label;
    public final DiscountMemberRank.HigherRank $higherRank;
    public final String $subtitle;
    public final boolean $isHighlighted;
    public final Modifier $modifier;
    /**
     * $changed, $changed1 and $default are passed through unchanged as the last three arguments,
     * after the composer.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Takes the values in the order updatePriceInformation expects them, except for the composer,
     * which is supplied at invoke time; the last parameter fills $default.
     */
    public FinalizedPriceContent(Guests guests, Duration stayDuration, ChargeBy chargeBy, int count, FinalizedPrice finalizedPrice, qe.c_2 entries, boolean showTax, boolean isMember, String label, DiscountMemberRank.HigherRank higherRank, String subtitle, boolean isHighlighted, Modifier modifier, int changed, int changed1, int defaultMask) {
        this.$guests = guests;
        this.$stayDuration = stayDuration;
        this.$chargeBy = chargeBy;
        this.$count = count;
        this.$finalizedPrice = finalizedPrice;
        this.$entries = entries;
        this.$showTax = showTax;
        this.$isMember = isMember;
        this.$label = label;
        this.$higherRank = higherRank;
        this.$subtitle = subtitle;
        this.$isHighlighted = isHighlighted;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultMask;
    }

    /**
     * The second argument is ignored, and the first must be a Composer or the cast throws.
     * Whatever updatePriceInformation returns is returned as is, and each re-invocation reuses the
     * same captured values.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        return FinalizedPriceComposables.updatePriceInformation(this.$guests, this.$stayDuration, this.$chargeBy, this.$count, this.$finalizedPrice, this.$entries, this.$showTax, this.$isMember, this.$label, this.$higherRank, this.$subtitle, this.$isHighlighted, this.$modifier, composer, this.$changed, this.$changed1, this.$default);
    }
}
