/*
 * Draws SustainabilitySection for a Sustainability built from
 * SustainabilityComposablesKt.DefaultSustainability. It keeps that object's badge and
 * sustainabilityItems and passes the literal "aaa" as the middle constructor argument.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.provider.data.Sustainability;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SustainabilityLambda implements Function2 {
    public static final SustainabilityLambda INSTANCE = new SustainabilityLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        Sustainability defaults;
        // The assignment inside the argument list reads DefaultSustainability once and uses it for
        // both badge and sustainabilityItems; a new Sustainability is built on each call.
        Sustainability sustainability = new Sustainability((defaults = SustainabilityComposablesKt.DefaultSustainability).badge, "aaa", defaults.sustainabilityItems);
        SustainabilityComposablesKt.SustainabilitySection(sustainability, null, composer, 8, 2);
    }
}
