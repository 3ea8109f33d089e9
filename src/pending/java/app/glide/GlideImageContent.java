/*
 * Stores every argument of one GlideImage call in final fields, so that invoking the object with a
 * Composer repeats that call later. It is a Function2 that takes the composer plus a second
 * argument it never reads. Before the replay, changed has its lowest bit set, and then both flag
 * words go through androidx.compose.runtime.b_2.h. The other stored values, including
 * defaultFlags, are passed on as they are.
 */
package app.glide;

import androidx.compose.runtime.Composer;

import app.drawable.ImageTransition;
import app.imagesize.ImageSizeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Instances are immutable, so each invoke hands GlideImage the same stored lambdas, modifier and
 * settings.
 */
public final class GlideImageContent implements Function2 {
    public final Function0 model;
    public final m0.s_2 modifier;
    public final BookmarkPlans transform;
    public final Function2 placeholder;
    public final Function2 failure;
    public final Function0 fallback;
    public final ImageSizeSpec sizeSpec;
    public final ImageTransition contentScale;
    public final boolean crossfade;
    public final Function1 onState;
    public final y0.c_2 colorFilter;
    public final Function4 loadingContent;
    public final Function5 successContent;
    public final Function4 failureContent;
    /**
     * changed and changed2 hold the flag words of the stored call. Only changed is altered before
     * the replay.
     */
    public final int changed;
    public final int changed2;
    public final int defaultFlags;
    /**
     * mode is read only by the switch in invoke.
     */
    public final int mode;

    public GlideImageContent(Function0 model, m0.s_2 modifier, BookmarkPlans transform, Function2 placeholder, Function2 failure, Function0 fallback, ImageSizeSpec sizeSpec, ImageTransition contentScale, boolean crossfade, Function1 onState, y0.c_2 colorFilter, Function4 loadingContent, Function5 successContent, Function4 failureContent, int changed, int changed2, int defaultFlags, int mode) {
        this.mode = mode;
        this.model = model;
        this.modifier = modifier;
        this.transform = transform;
        this.placeholder = placeholder;
        this.failure = failure;
        this.fallback = fallback;
        this.sizeSpec = sizeSpec;
        this.contentScale = contentScale;
        this.crossfade = crossfade;
        this.onState = onState;
        this.colorFilter = colorFilter;
        this.loadingContent = loadingContent;
        this.successContent = successContent;
        this.failureContent = failureContent;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument isn't a Composer.
        Composer composer = (Composer)composerArg;
        // Example: a stored changed of 6 becomes 6 | 1 = 7 before h is applied. A value that is
        // already odd is not changed by the OR.
        int updatedChanged = androidx.compose.runtime.b_2.h(this.changed | 1);
        int updatedChanged2 = androidx.compose.runtime.b_2.h(this.changed2);

        // Mode 0 and every other value make the identical call with the identical arguments. Both
        // branches return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                GlideImageKt.GlideImage(model, modifier, transform, placeholder, failure, fallback, sizeSpec, contentScale, crossfade, onState, colorFilter, loadingContent, successContent, failureContent, composer, updatedChanged, updatedChanged2, defaultFlags);
                return Unit.INSTANCE;
            default:
                GlideImageKt.GlideImage(model, modifier, transform, placeholder, failure, fallback, sizeSpec, contentScale, crossfade, onState, colorFilter, loadingContent, successContent, failureContent, composer, updatedChanged, updatedChanged2, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
