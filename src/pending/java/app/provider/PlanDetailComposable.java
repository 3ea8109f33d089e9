/*
 * Captures every argument of ProviderListComposables.providerWithPlanInfoUpdate except the
 * composer, so the call can be replayed later given only a Composer. invoke supplies the composer
 * and forwards the stored values in their declared order.
 */
package app.provider;

import java.time.Duration;

import provider.data.MobileBanner;
import provider.data.TextLink;
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail;
import jp.co.valvilio.travel.andro.provider.data.Provider;
import jp.co.valvilio.travel.andro.search.data.Guests;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;

public final class PlanDetailComposable implements Function2 {
    public final Provider $provider;
    public final boolean $isDated;
    public final Duration $stayDuration;
    public final Pair $roomGuestPair;
    public final Guests $guests;
    public final TextLink $textLink;
    public final MobileBanner $mobileBanner;
    public final PromotionDetail $promotionDetail;
    public final boolean $isLoading;
    public final boolean $showMobileBanner;
    /**
     * The callbacks are held as raw FunctionN types of arity 1, 3, 4 and 7, so their argument
     * types are not checked at this level.
     */
    public final Function1 $onNavigate;
    public final Function3 $onItemSelected;
    public final Function1 $onSelect;
    public final Function1 $onDismiss;
    public final Function1 $onChange;
    public final Function4 $content;
    public final Function7 $onBook;
    public final Function1 $onClick;
    public final float $cardWidth;
    public final boolean $isFocused;
    public final Modifier $modifier;
    /**
     * $changed, $changed1, $changed2 and $default follow the composer as the final four arguments,
     * unchanged.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $default;

    /**
     * Parameter order matches both the fields and the forwarded call. Swapping two values of the
     * same type, such as isLoading and showMobileBanner or two Function1 callbacks, still compiles
     * but passes them to the wrong parameters.
     */
    public PlanDetailComposable(Provider provider, boolean isDated, Duration stayDuration, Pair roomGuestPair, Guests guests, TextLink textLink, MobileBanner mobileBanner, PromotionDetail promotionDetail, boolean isLoading, boolean showMobileBanner, Function1 onNavigate, Function3 onItemSelected, Function1 onSelect, Function1 onDismiss, Function1 onChange, Function4 content, Function7 onBook, Function1 onClick, float cardWidth, boolean isFocused, Modifier modifier, int changed, int changed1, int changed2, int defaultMask) {
        this.$provider = provider;
        this.$isDated = isDated;
        this.$stayDuration = stayDuration;
        this.$roomGuestPair = roomGuestPair;
        this.$guests = guests;
        this.$textLink = textLink;
        this.$mobileBanner = mobileBanner;
        this.$promotionDetail = promotionDetail;
        this.$isLoading = isLoading;
        this.$showMobileBanner = showMobileBanner;
        this.$onNavigate = onNavigate;
        this.$onItemSelected = onItemSelected;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$onChange = onChange;
        this.$content = content;
        this.$onBook = onBook;
        this.$onClick = onClick;
        this.$cardWidth = cardWidth;
        this.$isFocused = isFocused;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$default = defaultMask;
    }

    /**
     * obj2 is ignored and obj must be a Composer. The callee's return value is returned directly,
     * and because the fields are final, each replay passes the same captured values.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        return ProviderListComposables.providerWithPlanInfoUpdate(this.$provider, this.$isDated, this.$stayDuration, this.$roomGuestPair, this.$guests, this.$textLink, this.$mobileBanner, this.$promotionDetail, this.$isLoading, this.$showMobileBanner, this.$onNavigate, this.$onItemSelected, this.$onSelect, this.$onDismiss, this.$onChange, this.$content, this.$onBook, this.$onClick, this.$cardWidth, this.$isFocused, this.$modifier, composer, this.$changed, this.$changed1, this.$changed2, this.$default);
    }
}
