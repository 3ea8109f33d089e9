/*
 * Returns a WebViewCaptureController tied to a coroutine scope and reuses the controller read back
 * from the composer while the scope is unchanged. When bit 0 of defaults is set, the caller's
 * scope is replaced by one read via P() or created by S_2.a with EmptyCoroutineContext.
 */
package app.ui2;

import we.E_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class WebViewNavigatorKt {
    public static final WebViewCaptureController rememberWebViewNavigator(E_2 coroutineScope, Composer composer, int i, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1958944490);
        o0_2 emptyMarker = n_2.a;
        // No scope was passed: remember one bound to the composition
        if ((defaults & 1) != 0) {
            // defaults = 1 gives 1 & 1 = 1, so the argument is discarded and this branch supplies
            // the scope. defaults = 0 keeps the caller's value, even if it is null.
            Object rememberedScope = composerImpl.P();
            if (rememberedScope == emptyMarker) {
                rememberedScope = S_2.a(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.n0(rememberedScope);
            }
            coroutineScope = (E_2) rememberedScope;
        }
        composerImpl.c0(-1342352471);
        boolean changed = composerImpl.i(coroutineScope);
        Object rememberedNavigator = composerImpl.P();
        // A new controller is built when i(coroutineScope) returns true or P() yields the marker.
        // A true result from i therefore replaces any controller read back.
        if (changed || rememberedNavigator == emptyMarker) {
            rememberedNavigator = new WebViewCaptureController(coroutineScope);
            composerImpl.n0(rememberedNavigator);
        }
        WebViewCaptureController webViewCaptureController = (WebViewCaptureController) rememberedNavigator;
        // The two s(false) calls, one after the other, follow the two c0 calls made earlier in
        // this method.
        composerImpl.s(false);
        composerImpl.s(false);
        return webViewCaptureController;
    }
}
