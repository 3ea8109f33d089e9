/*
 * Singleton content that renders PriceRangeFilter.PriceRange_XFD2ZOI over a fixed 0 to 200000
 * price span with four handlers. The span is passed in four shapes, and the handlers come from one
 * lookup-or-create sequence that a c0 call opens and an s(false) call closes.
 * FilterPreviewHolder.pricePreviewLambda wraps this object.
 */
package app.search.ui;

import java.math.BigDecimal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.HashUtils;
import app.review.compose.SerializerLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class PriceRangePreview implements Function2 {
    public static final PriceRangePreview INSTANCE = new PriceRangePreview();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }

        // The four span values agree: a float pair 0 to 200000, a BigDecimal-and-String pair for
        // the low end, another for the high end, and a closed float range 0f..200000f. Changing a
        // bound means updating all four.
        Pair sliderPriceRangeFloat = new Pair<Float, Float>(Float.valueOf(0), Float.valueOf(200000));
        Pair priceRangeFormatted = new Pair<BigDecimal, String>(new BigDecimal("0"), "0");
        Pair maxPriceRange = new Pair<BigDecimal, String>(new BigDecimal("200000"), "200000");
        ClosedFloatingPointRange<Float> priceRange = RangesKt.rangeTo(0.0F, 200000.0F);
        ((ComposerImpl)composer).c0(1294619790);
        Object firstRemembered = ((ComposerImpl)composer).P();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if(firstRemembered == empty) {
            firstRemembered = new ConfigurableLambda(0);
            ((ComposerImpl)composer).n0(firstRemembered);
        }

        Function1 firstCallback = (Function1)firstRemembered;
        // The first handler is read with P(), and each later one through HashUtils.f with its own
        // key. On an n_2.a match, a new lambda is built and passed to n0.
        Object secondRemembered = HashUtils.f(1294620951, (ComposerImpl)composer, false);
        if(secondRemembered == empty) {
            secondRemembered = new SerializerLambda(22);
            ((ComposerImpl)composer).n0(secondRemembered);
        }
        Function2 secondCallback = (Function2)secondRemembered;
        Object thirdRemembered = HashUtils.f(1294622423, (ComposerImpl)composer, false);
        if(thirdRemembered == empty) {
            thirdRemembered = new SerializerLambda(23);
            ((ComposerImpl)composer).n0(thirdRemembered);
        }
        Function2 thirdCallback = (Function2)thirdRemembered;
        Object fourthRemembered = HashUtils.f(1294623630, (ComposerImpl)composer, false);
        if(fourthRemembered == empty) {
            fourthRemembered = new ConfigurableLambda(1);
            ((ComposerImpl)composer).n0(fourthRemembered);
        }
        // Handler types go Function1, Function2, Function2, Function1, in the order they are
        // passed to PriceRange_XFD2ZOI. A value of the wrong type from a lookup throws
        // ClassCastException at its cast.
        Function1 fourthCallback = (Function1)fourthRemembered;
        ((ComposerImpl)composer).s(false);
        PriceRangeFilter.PriceRange_XFD2ZOI(sliderPriceRangeFloat, priceRangeFormatted, maxPriceRange, priceRange, firstCallback, secondCallback, thirdCallback, fourthCallback, null, 0.0F, null, null, (ComposerImpl)composer, 14377536, 0, 3840);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
