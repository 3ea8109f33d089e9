/*
 * Animates a packed long color as Compose state. The color is wrapped in ColorAlpha, and together
 * with a converter picked for its color space it is handed to Trace2.animateValueAsState. The
 * hidden deprecated entry point forwards to the labeled one. In both, bits of the last int
 * argument mark optional arguments that were left out and must take defaults.
 */
package animation.core;

import androidx.compose.runtime.x1_2;

import color.ColorSpace;

import graphics.ColorAlpha;

import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.animation.AnimationSpec2;
import app.animation.AnimationSpecs;
import app.animation.AnimationTarget;
import transition.CancelPolicies2;
import app.animation.Trace2;

public abstract class AnimateColorKt {

    /**
     * Used whenever a caller leaves out the animation target, which bit 2 of the mask signals.
     */
    public static final AnimationSpec2 defaultSpec = AnimationSpecs.create(7, null);

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "animate*AsState APIs now have a new label parameter added.")
    public static final x1_2 animateColorAsState_KTwxG1Y(long j, AnimationTarget animationTarget, Function1 function1, androidx.compose.runtime.o_2 composer, int i, int i2) {
        // Resolves its own defaults first, then passes mask 4, so the null label becomes
        // "ColorAnimation" while the target and listener go through as given.
        return animateColorAsState_euL9pac(j, (i2 & 2) != 0 ? defaultSpec : animationTarget, null, (i2 & 4) != 0 ? null : function1, composer, (i & 126) | ((i << 3) & 7168), 4);
    }

    public static final x1_2 animateColorAsState_euL9pac(long j, AnimationTarget animationTarget, String str, Function1<? super ColorAlpha, Unit> function1, androidx.compose.runtime.o_2 composer, int i, int i2) {
        // Mask bits: 2 selects defaultSpec, 4 the "ColorAnimation" label, 8 a null listener. With
        // mask 6, for example, both the spec and the label fall back.
        AnimationTarget animationTarget2 = (i2 & 2) != 0 ? defaultSpec : animationTarget;
        String str2 = (i2 & 4) != 0 ? "ColorAnimation" : str;
        Function1 function12 = (i2 & 8) != 0 ? null : function1;
        ColorSpace colorSpace = ColorAlpha.getColorSpace(j);
        androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
        // The converter is rebuilt from the color space when composerImpl.i(colorSpace) is true or
        // P() returns n_2.a, then handed to n0; otherwise the earlier converter is reused.
        boolean changed = composerImpl.i(colorSpace);
        Object cached = composerImpl.P();
        if (changed || cached == androidx.compose.runtime.n_2.a) {
            cached = (CancelPolicies2) AnimationDefaults.DEFAULT_SPEC.invoke(ColorAlpha.getColorSpace(j));
            composerImpl.n0(cached);
        }
        CancelPolicies2 converter = (CancelPolicies2) cached;
        ColorAlpha target = new ColorAlpha(j);
        // Shifts the caller's flag bits into the positions animateValueAsState expects for its
        // target, spec, label and listener arguments.
        int shifted = i << 6;
        return Trace2.animateValueAsState(target, converter, animationTarget2, null, str2, function12, composerImpl,
                i & 0xe | i << 3 & 0x380 | 0xe000 & shifted | shifted & 0x70000, 8);
    }
}
