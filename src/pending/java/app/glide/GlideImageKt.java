/*
 * Static entry point that passes all eighteen arguments unchanged to GlideImageImpl.GlideImage, so
 * the behaviour lives there. GlideImageContent calls it to replay a stored call.
 */
package app.glide;

import androidx.compose.runtime.Composer;

import app.drawable.ImageTransition;
import app.imagesize.ImageSizeSpec;

import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public abstract class GlideImageKt {
    /**
     * placeholder must yield a RequestBuilder and failure an a6.e_2, the shapes
     * RequestBuilderProvider and RequestOptionsProvider produce. The three content lambdas each
     * receive a D.z_2 and a LoadingState, SuccessState or FailureState. successContent also gets a
     * y0.c_2, the type of colorFilter.
     */
    public static final void GlideImage(Function0<? extends Object> model, m0.s_2 modifier, BookmarkPlans transform,
            Function2<? super Composer, ? super Integer, ? extends RequestBuilder> placeholder,
            Function2<? super Composer, ? super Integer, ? extends a6.e_2> failure,
            Function0<? extends ImageListener> fallback, ImageSizeSpec sizeSpec, ImageTransition contentScale, boolean crossfade,
            Function1<? super ImageScope, Unit> onState, y0.c_2 colorFilter,
            Function4<? super D.z_2, ? super LoadingState, ? super Composer, ? super Integer, Unit> loadingContent,
            Function5<? super D.z_2, ? super SuccessState, ? super y0.c_2, ? super Composer, ? super Integer, Unit> successContent,
            Function4<? super D.z_2, ? super FailureState, ? super Composer, ? super Integer, Unit> failureContent,
            Composer composer, int changed, int changed2, int defaultFlags) {
        // No flags are adjusted here, so any change to changed must happen in the caller, as
        // GlideImageContent does.
        GlideImageImpl.GlideImage(model, modifier, transform, placeholder, failure, fallback, sizeSpec, contentScale, crossfade, onState, colorFilter, loadingContent, successContent, failureContent, composer, changed, changed2, defaultFlags);
    }
}
